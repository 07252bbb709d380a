/*
 * Shows training plans in item_train_plan rows with a name, a period text and a ring progress bar.
 * A tap on a plan whose flag is 1 opens AddActivity with the plan id, image URL, name and IS_GOING
 * set to true. Flag 4 shows a short toast, and any other flag does nothing.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.PlanRecord;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.ui.train.plan.AddActivity;
import com.velrinex.main.widget.RingProgressBar;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

import java.util.List;

public class TrainPlanAdapter extends BaseQuickAdapter<Plan.PlanBean, BaseViewHolder> {

    public TrainPlanAdapter(@Nullable List<Plan.PlanBean> data) {
        super(R.layout.item_train_plan, data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Plan.PlanBean item = getData().get(position);
                if (item.getFlag() == 1)
                {
                    // The extras are keyed PLAN_ID, IMAGE_URL, PLAN_NAME and IS_GOING. The plan id
                    // comes from the trainee program id, while the image and name come from the
                    // nested program.
                    Intent i_plan = new Intent(mContext, AddActivity.class);
                    Bundle bundle = new Bundle();
                    i_plan.putExtras(bundle);
                    bundle.putString("PLAN_ID", item.getTraineeProgramId());
                    bundle.putString("IMAGE_URL", item.getProgram().getImageUrl());
                    bundle.putString("PLAN_NAME", item.getProgram().getName());
                    bundle.putBoolean("IS_GOING", true);
                    i_plan.putExtras(bundle);
                    mContext.startActivity(i_plan);

                }
                else if (item.getFlag() == 4)
                {
                    ToastUtils.showShortSafe("计划已完成");
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan.PlanBean item) {
        // The period string is the plan_period resource formatted with the program's day count.
        // When whichParts is present, its name is appended directly with no separator.
        String planContent = ResUtils.getString(R.string.plan_period, item.getProgram().getDays());
        if (item.getProgram().getWhichParts() != null)
            planContent = planContent + item.getProgram().getWhichParts().getName();

        helper.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_content, planContent);

        RingProgressBar progressBar = helper.getView(R.id.pb_progress);
        if (item.getProgress() == PlanRecord.PROGRESS_MAX.getValue() || item.getFlag() == PlanRecord.COMPLETED.getValue()){
        }

        // The ring receives the raw progress value, and its text and ring colors are both set to
        // the primary color on every bind.
        progressBar.setProgress(item.getProgress());
        progressBar.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        progressBar.setRingProgressColor(ResUtils.getColor(R.color.colorPrimary));
    }
}
