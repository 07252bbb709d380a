/*
 * Shows equipment as image cells and opens the equipment detail screen for a tapped cell's
 * equipment id. Unlike the mall list, binding sets no name or price, only the center-cropped
 * picture.
 */
package com.velrinex.main.adapter.v2.train;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.ui.v2.train.equipment.EquipmentDetailActivity;
import com.velrinex.main.util.ImageLoader;

public class TrainEquipmentAdapter extends BaseQuickAdapter<EquipmentDetail, BaseViewHolder> {

    public TrainEquipmentAdapter() {
        super(R.layout.item_train_v2_equipment);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentDetail item = getItem(position);
                // Positions without an item yield null, so such taps start nothing.
                if (item != null) {
                    mContext.startActivity(EquipmentDetailActivity.newIntent(item.getEquipmentId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentDetail item) {
        // Only the picture is set here, so any other view in the row layout keeps its inflated
        // content.
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_equipment_avatar));
    }
}
