/*
 * Builds the diet section of the explore page: each row is a food category label above a
 * horizontal list of its sub-categories, each with a picture and tag. Every bind creates a nested
 * DietCategoryAdapter filled from that row's detail list. Tapping a sub-category opens
 * DietListActivity in BY_CATEGORY mode, with that tag as the query.
 */
package live.joinfit.main.adapter.v2.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.constant.DietListQueryType;
import live.joinfit.main.entity.v2.food.ExploreFood;
import live.joinfit.main.ui.v2.explore.diet.DietListActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class ExploreDietAdapter extends BaseQuickAdapter<ExploreFood.FoodCategoryBean, BaseViewHolder> {

    public ExploreDietAdapter() {
        super(R.layout.item_exporer_diet_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreFood.FoodCategoryBean item) {
        helper.setText(R.id.tv_diet_type, item.getLabel());
        final RecyclerView recyclerView = helper.getView(R.id.rv_diet_meals);
        // The layout manager and adapter are replaced on every bind, so a recycled row shows only
        // the current category's items.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        DietCategoryAdapter categoryAdapter = new DietCategoryAdapter();
        categoryAdapter.setNewData(item.getFoodCountDetail());
        recyclerView.setAdapter(categoryAdapter);
        // This guard stops a reused RecyclerView from gaining another spacing decoration on each
        // bind, which would widen the gaps again and again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LinearSpaceItemDecoration(14));
        }
    }

    private static class DietCategoryAdapter extends BaseQuickAdapter<ExploreFood.FoodCategoryBean.FoodCategoryDetailBean, BaseViewHolder> {

        DietCategoryAdapter() {
            super(R.layout.item_explore_diet_category);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 跳转至分类食物列表
                    mContext.startActivity(DietListActivity.newIntent(DietListQueryType.BY_CATEGORY, getItem(position).getTag()));
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ExploreFood.FoodCategoryBean.FoodCategoryDetailBean item) {
            ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_diet_avatar));
            helper.setText(R.id.tv_diet_name, item.getTag());
        }

    }

}
