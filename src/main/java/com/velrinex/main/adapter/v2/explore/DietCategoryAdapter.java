/*
 * Binds strings into item_diet_category rows with the same fixed name and count text for every
 * item. A tap on any row opens DietByCategoryActivity with the fixed arguments 1 and a fixed
 * category name, whatever position was tapped.
 */
package com.velrinex.main.adapter.v2.explore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.ui.v2.explore.diet.DietByCategoryActivity;

public class DietCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DietCategoryAdapter() {
        super(R.layout.item_diet_category);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(DietByCategoryActivity.newIntent(1, "蔬菜"));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_diet_category_name, "主食")
                .setText(R.id.tv_diet_category_num, "staple food ·33道");
    }

}
