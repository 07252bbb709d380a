/*
 * Lists a plan's exercises with picture, name and per-set duration, plus one rest time that every
 * row shows.
 */
package com.velrinex.main.adapter.v2.explore;

import android.text.format.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.util.ImageLoader;

public class PlanDetailActionAdapter extends BaseQuickAdapter<Exercise, BaseViewHolder> {

    /**
     * Rest value shown in each row; it stays 10 until setRestTime is called.
     */
    private int mRestTime = 10;

    public PlanDetailActionAdapter() {
        super(R.layout.item_train_plan_detail);
    }

    public void setRestTime(int time) {
        mRestTime = time;

        // Every row shows this value, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, Exercise item) {
        ImageLoader.get(mContext)
                .displayCenterCropImage(item.getExerciseImage(), holder.getView(R.id.iv_action_pic));

        // formatElapsedTime reads the value as seconds, so 75 shows as 01:15.
        holder.setText(R.id.tv_action_name, item.getName())
                .setText(R.id.tv_action_count, DateUtils.formatElapsedTime(item.getLastTimeOnce()))
                .setText(R.id.tv_rest_time, mRestTime + "”");

    }
}
