/*
 * Shows food categories in item_exporer_diet_type rows, each with a label and a horizontal list of
 * its sub-categories. Every bind builds a new private DietCategoryAdapter from the category's
 * detail list. Tapping one of its items opens DietListActivity in BY_CATEGORY mode with that
 * item's tag.
 */
package com.velrinex.main.adapter.v2.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.DietListQueryType;
import com.velrinex.main.entity.v2.food.ExploreFood;
import com.velrinex.main.ui.v2.explore.diet.DietListActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.LinearSpaceItemDecoration;

public class ExploreDietAdapter extends BaseQuickAdapter<ExploreFood.FoodCategoryBean, BaseViewHolder> {

    public ExploreDietAdapter() {
        super(R.layout.item_exporer_diet_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreFood.FoodCategoryBean item) {
        helper.setText(R.id.tv_diet_type, item.getLabel());
        RecyclerView rvDietMeals = helper.getView(R.id.rv_diet_meals);
        // The layout manager and adapter are replaced on each bind, so a recycled row always shows
        // the current category's items.
        rvDietMeals.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        DietCategoryAdapter dietCategoryAdapter = new DietCategoryAdapter();
        dietCategoryAdapter.setNewData(item.getFoodCountDetail());
        rvDietMeals.setAdapter(dietCategoryAdapter);
        // The decoration stays with the list view when the row is recycled, so it is added only
        // the first time to keep spacing from accumulating.
        if (rvDietMeals.getItemDecorationCount() == 0) {
            rvDietMeals.addItemDecoration(new LinearSpaceItemDecoration(14));
        }
    }


    /**
     * A nested class separate from the top-level DietCategoryAdapter; it fills the picture and
     * name from each item's data.
     */
    private static class DietCategoryAdapter extends BaseQuickAdapter<ExploreFood.FoodCategoryBean.FoodCategoryDetailBean, BaseViewHolder> {

        DietCategoryAdapter() {
            super(R.layout.item_explore_diet_category);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped item's tag is both the query passed to the list screen and the
                    // name this row displays.
                    mContext.startActivity(DietListActivity.newIntent(DietListQueryType.BY_CATEGORY,
                            getItem(position).getTag()));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ExploreFood.FoodCategoryBean.FoodCategoryDetailBean item) {
            ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_diet_avatar));
            helper.setText(R.id.tv_diet_name, item.getTag());
        }
    }
}
