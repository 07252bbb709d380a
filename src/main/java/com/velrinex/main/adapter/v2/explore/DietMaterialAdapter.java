/*
 * Lists a food's ingredients with name and amount, and alternates row backgrounds by position.
 */
package com.velrinex.main.adapter.v2.explore;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.food.FoodDetail;
import com.telbelix.base.util.ResUtils;

import java.util.List;

public class DietMaterialAdapter extends BaseQuickAdapter<FoodDetail.FoodMaterialBean, BaseViewHolder> {

    public DietMaterialAdapter(@Nullable List<FoodDetail.FoodMaterialBean> data) {
        super(R.layout.item_diet_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetail.FoodMaterialBean item) {
        // Position 0 gives 1 % 2 == 1, so rows 0, 2 and 4 get colorContent, and rows 1, 3 and 5
        // get the fixed parsed color.
        boolean isOdd = (helper.getAdapterPosition() + 1) % 2 == 1;
        helper.setText(R.id.tv_material_name, item.getName())
                .setText(R.id.tv_material_count, item.getCount())
                .setBackgroundColor(R.id.ll_material_container, isOdd ? ResUtils.getColor(R.color.colorContent) : Color.parseColor("#F1F5F6"));
    }
}
