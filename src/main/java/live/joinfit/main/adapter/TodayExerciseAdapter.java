/*
 * Shows the exercises of a plan day, each with its name, picture and a repetition line formatted
 * from the item's times value.
 */
package live.joinfit.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.util.ImageLoader;

public class TodayExerciseAdapter extends BaseQuickAdapter<PlanDetail.ExercisesBean, BaseViewHolder> {

    public TodayExerciseAdapter() {
        super(R.layout.item_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanDetail.ExercisesBean item) {
        helper.setText(R.id.tv_action_name, item.getExercise().getName())
                .setText(R.id.tv_action_count, ResUtils.getString(R.string.train_plan_action_count, item.getTimes()))
                .setGone(R.id.tv_action_count, true);
        ImageLoader.get(mContext).displayCenterCropImage(item.getExercise().getExerciseImage(), ((ImageView) helper.getView(R.id.iv_action_pic)));
    }
}
