/*
 * Lists foods with a centre-cropped picture, the name, calories followed by kcal, and a wrapping
 * row of tags. The tags come from splitting the item's comma-separated tag string into a nested
 * TagAdapter laid out by a FlexboxLayoutManager. Tapping a food opens DietDetailActivity for its
 * food id.
 */
package live.joinfit.main.adapter.v2.explore;

import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.food.FoodList;
import live.joinfit.main.ui.v2.explore.diet.DietDetailActivity;
import live.joinfit.main.util.ImageLoader;

public class DietListAdapter extends BaseQuickAdapter<FoodList.FoodBean, BaseViewHolder> {

    public DietListAdapter() {
        super(R.layout.item_explore_diet_list);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转至相应食物的食物详情
                FoodList.FoodBean food = getItem(position);
                // getItem may return null for the position, in which case nothing is started.
                if (food != null) {
                    mContext.startActivity(DietDetailActivity.newIntent(food.getFoodId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodList.FoodBean item) {
        // 食物图片
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(),
                (ImageView) helper.getView(R.id.iv_diet_avatar));
        helper.setText(R.id.tv_diet_name, item.getName())
                .setText(R.id.tv_diet_cal, item.getCal() + " kcal");
        final RecyclerView recyclerView = helper.getView(R.id.rv_diet_tag);
        // Splitting on commas turns "low fat,high protein" into two tags. A trailing comma adds no
        // extra tag, because split drops trailing empty strings.
        TagAdapter tagAdapter = new TagAdapter(Arrays.asList(item.getTag().split(",")));
        recyclerView.setLayoutManager(new FlexboxLayoutManager(mContext));
        recyclerView.setAdapter(tagAdapter);
        // The decoration is added only once per RecyclerView. Holders are reused, so adding it on
        // every bind would stack the offsets.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first tag gets no left gap and later tags get 10dp. Every tag gets 10dp
                    // below it so wrapped lines stay apart.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = 0;
                    } else {
                        outRect.left = DisplayUtils.dp2px(10f);
                    }
                    outRect.bottom = DisplayUtils.dp2px(10f);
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
