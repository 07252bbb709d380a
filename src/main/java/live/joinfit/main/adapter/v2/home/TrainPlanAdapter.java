/*
 * Binds training plan rows showing the plan name and a level-and-duration line. Tapping a row
 * opens the plan detail screen for that program's id.
 */
package live.joinfit.main.adapter.v2.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.ui.v2.explore.train.exercise.PlanDetailActivity;

public class TrainPlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean,BaseViewHolder>{

    public TrainPlanAdapter() {
        super(R.layout.item_train_v2_plan);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null outside the data range. getProgram is expected to be
                // non-null, both here and in convert.
                PlanList.ProgramsBean programsBean = getItem(position);
                if (programsBean != null) {
                    mContext.startActivity(PlanDetailActivity.newIntent(programsBean.getProgram().getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {
        Locale Chinese = Locale.CHINA;
        String min = "分钟";
        // With the fixed China locale, level 2 and 30 minutes format as "2 · 30分钟". The minute
        // word is concatenated into the pattern itself.
        String s = String.format(Chinese, "%s · %s"+min, item.getProgram().getLevel(), item.getProgram().getLastTimeMinutes());
        helper.setText(R.id.tv_plan_name,item.getProgram().getName())
              .setText(R.id.tv_plan_info,s);
    }
}
