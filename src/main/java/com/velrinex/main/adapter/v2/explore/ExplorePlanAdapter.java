/*
 * Binds each training program to an explore list row and opens that program's detail screen on
 * tap. A row shows the program name, its trainee count, a combined level-and-duration line, a
 * center-cropped cover image and a joined label whose visibility depends on the item's flag.
 */
package com.velrinex.main.adapter.v2.explore;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.PlanRecord;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import com.velrinex.main.util.ImageLoader;

import java.util.Locale;

public class ExplorePlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    public ExplorePlanAdapter() {
        super(R.layout.item_explore_train_plan);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, and then the tap does
                // nothing; only the program id is passed on.
                PlanList.ProgramsBean planBean = getItem(position);
                if (planBean != null) {
                    mContext.startActivity(PlanDetailActivity.newIntent(planBean.getProgram().getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanList.ProgramsBean item) {
        // Locale.CHINA fixes number formatting, and level and minutes go in through %s, so either
        // prints through its string form.
        String categoryAndDuration = String.format(Locale.CHINA, "类型%s\t\t%s分钟",
                item.getProgram().getLevel(), item.getProgram().getLastTimeMinutes());

        // The boolean given to setGone for the joined label is true only when the item's flag
        // equals the GOING record value.
        holder.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_apply_num, String.format(Locale.CHINA,
                        "%d人已参加", item.getProgram().getTraineeCount()))
                .setText(R.id.tv_plan_category_duration, categoryAndDuration)
                .setGone(R.id.tv_plan_joined, item.getFlag() == PlanRecord.GOING.getValue());

        ImageLoader.get(mContext)
                .displayCenterCropImage(item.getProgram().getImageUrl(), holder.getView(R.id.iv_plan));
    }
}
