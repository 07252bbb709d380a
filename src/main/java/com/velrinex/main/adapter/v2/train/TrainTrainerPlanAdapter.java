/*
 * Shows training programs in rows with a name, participant count, level, duration and a
 * center-cropped image, and opens the plan detail screen for the tapped program's id. Every value
 * a row shows is read from the program nested in the bound item.
 */
package com.velrinex.main.adapter.v2.train;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import com.velrinex.main.util.ImageLoader;

import java.util.Locale;

public class TrainTrainerPlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    public TrainTrainerPlanAdapter() {
        super(R.layout.item_train_trainer_plan);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList.ProgramsBean item = getItem(position);
                // Null items, from positions without data, are ignored.
                if (item != null) {
                    mContext.startActivity(PlanDetailActivity.newIntent(item.getProgram()
                            .getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {
        // Level and minutes are inserted with %s and joined by two tab characters; Locale.CHINA
        // fixes how the participant count below is formatted, whatever the device locale.
        String categoryDuration = String.format(Locale.CHINA, "类型%s\t\t%s分钟", item.getProgram()
                .getLevel(), item.getProgram()
                .getLastTimeMinutes());
        helper.setText(R.id.tv_plan_name, item.getProgram()
                .getName())
                .setText(R.id.tv_plan_apply_num, String.format(Locale.CHINA, "%d人已参加", item.getProgram()
                        .getTraineeCount()))
                .setText(R.id.tv_plan_category_duration, categoryDuration);

        ImageLoader.get(mContext).displayCenterCropImage(item.getProgram()
                .getImageUrl(), helper.<ImageView>getView(R.id.iv_plan));
    }
}
