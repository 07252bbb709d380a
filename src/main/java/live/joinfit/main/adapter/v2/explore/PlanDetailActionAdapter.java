/*
 * Binds the exercise rows of a training plan, showing each exercise's image, name and duration,
 * plus a rest time shared by all rows.
 */
package live.joinfit.main.adapter.v2.explore;

import android.text.format.DateUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.util.ImageLoader;

public class PlanDetailActionAdapter extends BaseQuickAdapter<Exercise,BaseViewHolder>{

    private int mRestTime = 10;
    public PlanDetailActionAdapter() {
        super(R.layout.item_train_plan_detail);
    }

    /**
     * Every row displays the rest time, so a change forces a full rebind.
     */
    public void setRestTime(int restTime) {
        mRestTime = restTime;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Exercise item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getExerciseImage(),(ImageView) helper.getView(R.id.iv_action_pic));
        // formatElapsedTime reads seconds, so 75 becomes "01:15". The rest time gets a ” suffix,
        // so 10 becomes 10”.
        helper.setText(R.id.tv_action_name,item.getName())
              .setText(R.id.tv_action_count,DateUtils.formatElapsedTime(item.getLastTimeOnce()))
              .setText(R.id.tv_rest_time,mRestTime +"”");
    }
}
