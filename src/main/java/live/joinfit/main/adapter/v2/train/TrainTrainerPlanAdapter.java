/*
 * Lists training plans as cards showing an image, a name, a participant count and a
 * level-and-duration line; tapping a card opens the plan detail page. Every field shown is read
 * from the nested program object of each item.
 */
package live.joinfit.main.adapter.v2.train;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import live.joinfit.main.util.ImageLoader;

public class TrainTrainerPlanAdapter extends BaseQuickAdapter<PlanList.ProgramsBean, BaseViewHolder> {

    public TrainTrainerPlanAdapter() {
        super(R.layout.item_train_trainer_plan);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList.ProgramsBean item = getItem(position);
                if (item != null) {
                    // Null items from out-of-range positions are skipped; otherwise the nested
                    // program's id selects the plan to open.
                    mContext.startActivity(PlanDetailActivity.newIntent(item.getProgram().getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanList.ProgramsBean item) {
        // Level and minutes go in through %s, so they appear as their toString values, separated
        // by two tab characters.
        String categoryAndDuration = String.format(Locale.CHINA, "类型%s\t\t%s分钟",
                item.getProgram().getLevel(), item.getProgram().getLastTimeMinutes());
        // %d requires an integer count; with Locale.CHINA, a count of 120 prints as 120 with no
        // digit grouping, followed by the suffix.
        helper.setText(R.id.tv_plan_name, item.getProgram().getName())
                .setText(R.id.tv_plan_apply_num, String.format(Locale.CHINA, "%d人已参加",
                        item.getProgram().getTraineeCount()))
                .setText(R.id.tv_plan_category_duration, categoryAndDuration);
        ImageLoader.get(mContext).displayCenterCropImage(
              item.getProgram().getImageUrl(),
              helper.getView(R.id.iv_plan)
        );
    }
}
