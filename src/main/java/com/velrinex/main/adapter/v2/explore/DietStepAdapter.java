/*
 * Lists a food's preparation steps, numbering each by its position and showing its text and an
 * optional picture.
 */
package com.velrinex.main.adapter.v2.explore;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.food.FoodDetail;
import com.velrinex.main.util.ImageLoader;

import java.util.List;

public class DietStepAdapter extends BaseQuickAdapter<FoodDetail.ContentBean, BaseViewHolder> {

    public DietStepAdapter(@Nullable List<FoodDetail.ContentBean> data) {
        super(R.layout.item_diet_step, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodDetail.ContentBean item) {

        // The title uses the position plus one, so the third row reads Step 3. The picture view is
        // visible only when the step has a non-empty image URL, but the loader below is called
        // either way.
        helper.setText(R.id.tv_diet_step_title, "Step " + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_diet_step, item.getContent())
                .setGone(R.id.iv_step_picture, !TextUtils.isEmpty(item.getImageUrl()));

        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), helper.<ImageView>getView(R.id.iv_step_picture));
    }
}
