/*
 * Renders each exercise of a plan detail as an item_action row with the exercise name, a formatted
 * repetition count and a center-cropped picture. The constructor takes no list, so data is
 * supplied later.
 */
package com.velrinex.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.ResUtils;

public class TodayExerciseAdapter extends BaseQuickAdapter<PlanDetail.ExercisesBean, BaseViewHolder> {

    public TodayExerciseAdapter() {
        super(R.layout.item_action);
    }


    @Override
    protected void convert(BaseViewHolder helper, PlanDetail.ExercisesBean item) {
        // setGone with true keeps the count text visible; the count string is the resource
        // formatted with getTimes as its argument.
        helper.setText(R.id.tv_action_name, item.getExercise().getName())
                .setText(R.id.tv_action_count, ResUtils.getString(R.string.train_plan_action_count, item.getTimes()))
                .setGone(R.id.tv_action_count,true);

        ImageLoader.get(mContext).displayCenterCropImage(item.getExercise().getExerciseImage(), helper.<ImageView>getView(R.id.iv_action_pic));
    }
}
