/*
 * Shows equipment items with a center-cropped image, a name and a formatted price, and opens the
 * detail screen for the tapped item's equipment id. The shared static formatter turns each price
 * into text while a row is bound.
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

import java.text.DecimalFormat;

public class EquipmentMallAdapter extends BaseQuickAdapter<EquipmentDetail,BaseViewHolder>{

    /**
     * Pattern puts a literal yen sign before the number and always gives two decimals: 12.5
     * formats as ￥12.50 and 3 as ￥3.00.
     */
    private final static DecimalFormat DECIMAL_FORMAT = new DecimalFormat("￥0.00");

    public EquipmentMallAdapter() {
        super(R.layout.item_equipment_mall);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentDetail item = getItem(position);
                // A null item, from a position outside the data, means the tap is dropped.
                if (item != null) {
                    mContext.startActivity(EquipmentDetailActivity.newIntent(item.getEquipmentId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentDetail item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_equipment_avatar));
        helper.setText(R.id.tv_equipment_name, item.getName())
                .setText(R.id.tv_equipment_price, DECIMAL_FORMAT.format(item.getPrice()));

    }
}
