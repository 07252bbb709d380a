/*
 * Binds equipment category tags into rows that show a circular image and a label, and opens the
 * category's equipment list when a row is tapped. The tag's id and name go into the intent built
 * by EquipmentByCategoryActivity, while the row itself displays the label.
 */
package com.velrinex.main.adapter.v2.train;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.ui.v2.train.equipment.EquipmentByCategoryActivity;
import com.velrinex.main.util.ImageLoader;

public class EquipmentCategoryAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {

    public EquipmentCategoryAdapter() {
        super(R.layout.item_equipment_mall_category);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TagList.TagBean item = getItem(position);
                // getItem yields null for a position with no data, so such a tap is ignored rather
                // than failing.
                if (item != null) {
                    Intent intent = EquipmentByCategoryActivity.newIntent(item.getId(), item.getName());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        // centerCrop runs before circleCrop, so the image first fills the square target and is
        // then clipped to a circle.
        ImageLoader.get(mContext).displayImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_equipment_category_avatar),
                new RequestOptions()
                        .centerCrop()
                        .circleCrop());
        helper.setText(R.id.tv_equipment_category_name, item.getLabel());
    }
}
