/*
 * Binds a list of strings into item_diet rows. Every row shows the same fixed dish name and
 * calorie text whatever the item is, and the registered click listener does nothing.
 */
package com.velrinex.main.adapter.v2.explore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;

public class DietAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DietAdapter() {
        super(R.layout.item_diet);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_diet_name, "蔬菜便当")
                .setText(R.id.tv_diet_cal, "310k cal");
    }


}
