/*
 * Lists the trainee's training plans, showing the name, a period text with the body part appended
 * when present, and a ring progress bar drawn in the primary colour. Tapping a plan with flag 1
 * opens AddActivity with the plan id, image URL, name and IS_GOING=true as extras. Flag 4 only
 * shows a short toast, and any other flag does nothing.
 */
package live.joinfit.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.ToastUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.constant.PlanRecord;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.ui.train.plan.AddActivity;
import live.joinfit.main.widget.RingProgressBar;

public class TrainPlanAdapter extends BaseQuickAdapter<Plan.PlanBean, BaseViewHolder> {

    public TrainPlanAdapter(@Nullable List<Plan.PlanBean> data) {
        super(R.layout.item_train_plan, data);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Plan.PlanBean item = getData().get(position);
                if (item.getFlag() == 1) { // 已参加
                    Intent intent = new Intent(mContext, AddActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    // PLAN_ID is filled from the trainee-program id, not from the nested program.
                    bundle.putString("PLAN_ID", item.getTraineeProgramId());
                    bundle.putString("IMAGE_URL", item.getProgram().getImageUrl());
                    bundle.putString("PLAN_NAME", item.getProgram().getName());
                    bundle.putBoolean("IS_GOING", true);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (item.getFlag() == 4) {
                    // Here no screen is opened; the user only gets the 计划已完成 toast.
                    ToastUtils.showShortSafe("计划已完成");
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan.PlanBean item) {
        // 设置计划名及一些基本信息
        String content = ResUtils.getString(R.string.plan_period, item.getProgram().getDays()); // * 天
        // The body part is optional; when it is null the content is just the formatted plan_period
        // text for the day count.
        if (item.getProgram().getWhichParts() != null) {
            content = content + item.getProgram().getWhichParts().getName();
        }
        helper.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_content, content);
        RingProgressBar progressBar = helper.getView(R.id.pb_progress);
        if (item.getProgress() != PlanRecord.PROGRESS_MAX.getValue()) {
            int flag = item.getFlag();
            if (flag == PlanRecord.COMPLETED.getValue()) {
            }
        }
        // Progress comes straight from the item. The ring and text colours are set again on every
        // bind because the holder may be recycled from another row.
        progressBar.setProgress(item.getProgress());
        progressBar.setTextColor(ResUtils.getColor(R.color.colorPrimary));
        progressBar.setRingProgressColor(ResUtils.getColor(R.color.colorPrimary));
    }

}
