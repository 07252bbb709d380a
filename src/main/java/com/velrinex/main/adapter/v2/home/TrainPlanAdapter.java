/*
 * Binds training programs to home-screen rows that show a name and a level-and-duration line, and
 * opens the program's detail screen on tap.
 */
package com.velrinex.main.adapter.v2.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;

import java.util.Locale;

public class TrainPlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    public TrainPlanAdapter() {
        super(R.layout.item_train_v2_plan);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item, for a position outside the data, makes the tap do nothing.
                PlanList.ProgramsBean planBean = getItem(position);
                if (planBean != null) {
                    mContext.startActivity(PlanDetailActivity
                            .newIntent(planBean.getProgram().getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanList.ProgramsBean item) {
        // Level and minutes are joined by a middle dot, so level L2 with 30 gives "L2 · 30分钟";
        // Locale.CHINA fixes the number formatting.
        String info = String.format(Locale.CHINA, "%s · %s分钟", item.getProgram().getLevel(), item.getProgram().getLastTimeMinutes());
        holder.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_info, info);
    }
}
