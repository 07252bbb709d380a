/*
 * Lists foods with a picture, name, calories and a wrapping row of tags, and opens the food's
 * detail screen on tap. Each bind splits the food's comma-separated tag string into a new private
 * TagAdapter laid out by a FlexboxLayoutManager. The tags are spaced by an item decoration that is
 * added to the nested list only once.
 */
package com.velrinex.main.adapter.v2.explore;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.food.FoodList;
import com.velrinex.main.ui.v2.explore.diet.DietDetailActivity;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;

public class DietListAdapter extends BaseQuickAdapter<FoodList.FoodBean, BaseViewHolder> {

    public DietListAdapter() {
        super(R.layout.item_explore_diet_list);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for an out-of-range position, in which case the tap is
                // ignored.
                FoodList.FoodBean item = getItem(position);
                if (item != null)
                    mContext.startActivity(DietDetailActivity.newIntent(item.getFoodId()));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodList.FoodBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_diet_avatar));

        // Calories are followed by a space and kcal, so 310 shows as 310 kcal.
        helper.setText(R.id.tv_diet_name, item.getName())
                .setText(R.id.tv_diet_cal, item.getCal() + " kcal");

        RecyclerView rvDietTag = helper.getView(R.id.rv_diet_tag);
        // Tags are split on commas, so "low fat,vegan" becomes two tags; an empty tag string still
        // yields one empty tag.
        TagAdapter tagAdapter = new TagAdapter(Arrays.asList(item.getTag().split(",")));
        rvDietTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvDietTag.setAdapter(tagAdapter);

        // A recycled row keeps its nested list and that list's decorations, so adding one only
        // when none exist stops the offsets from stacking on each rebind.
        if (rvDietTag.getItemDecorationCount() == 0) {
            rvDietTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first tag gets no left gap and every later one gets 10dp. Each tag also
                    // gets 10dp below it, so wrapped lines stay apart.
                    if (parent.getChildAdapterPosition(view) == 0)
                        outRect.left = 0;
                    else
                        outRect.left = DisplayUtils.dp2px(10);
                    outRect.bottom = DisplayUtils.dp2px(10);
                }
            });
        }

    }

    private static class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TagAdapter(@Nullable List<String> data) {
            super(R.layout.item_tag, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_tag, item);
        }
    }
}
