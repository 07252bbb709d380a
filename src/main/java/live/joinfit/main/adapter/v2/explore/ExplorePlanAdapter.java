/*
 * Builds the plan list of the explore page. Each row shows the name, participant count, a
 * level-and-minutes line, a joined marker and a centre-cropped image. Tapping a row opens
 * PlanDetailActivity for the nested program's id when the item exists.
 */
package live.joinfit.main.adapter.v2.explore;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.constant.PlanRecord;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import live.joinfit.main.util.ImageLoader;

public class ExplorePlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    public ExplorePlanAdapter() {
        super(R.layout.item_explore_train_plan);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转至相应计划的计划详情
                PlanList.ProgramsBean plan = getItem(position);
                if (plan != null) {
                    mContext.startActivity(PlanDetailActivity.newIntent(plan.getProgram().getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {
        // Two tabs separate the level from the length, so level 2 and 30 minutes become
        // 类型2\t\t30分钟.
        String duration = String.format(Locale.CHINA, "类型%s\t\t%s分钟",
                item.getProgram().getLevel(),
                item.getProgram().getLastTimeMinutes());
        helper.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_apply_num, String.format(Locale.CHINA, "%d人已参加", item.getProgram().getTraineeCount()))
                .setText(R.id.tv_plan_category_duration, duration)
                .setGone(R.id.tv_plan_joined, item.getFlag() == PlanRecord.GOING.getValue()); // 是否参加
        ImageLoader.get(mContext).displayCenterCropImage(item.getProgram().getImageUrl(),
                (ImageView) helper.getView(R.id.iv_plan));
    }

}
