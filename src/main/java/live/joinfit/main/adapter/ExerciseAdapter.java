/*
 * Shows a training plan as expandable day headers, each followed by its exercises once opened.
 * Each entity's item type picks the layout: day rows are bound as ExercisesBean and exercise rows
 * as DayExerciseBean. Tapping a day row toggles it through the base adapter's expand and collapse,
 * which insert or remove its children in the list.
 */
package live.joinfit.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telbelix.base.util.ResUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.util.ImageLoader;

public class ExerciseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what the entities return as their item type, or convert falls to
     * default and binds nothing.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_EXERCISE = 2;

    public ExerciseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DAY, R.layout.item_train_exercise_type_day);
        addItemType(TYPE_EXERCISE, R.layout.item_action);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DAY:
                final PlanDetail.ExercisesBean exercisesBean = (PlanDetail.ExercisesBean) item;

                // The arrow reflects the expanded state at bind time, at its own size.
                Drawable drawable = ResUtils.getDrawable(exercisesBean.isExpanded() ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
                TextView textView = helper.getView(R.id.tv_exercise_day);
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                helper.setText(R.id.tv_exercise_day, ResUtils.getString(R.string.train_plan_day, exercisesBean.getDayNo()));
                // With a null day-exercise list the count shows zero.
                if (exercisesBean.getDayExercise() != null) {
                    helper.setText(R.id.tv_exercise_count, ResUtils.getString(R.string.train_plan_exercise_count, exercisesBean.getDayExercise().size()));
                } else {
                    helper.setText(R.id.tv_exercise_count, ResUtils.getString(R.string.train_plan_exercise_count, 0));
                }

                // The position is read at click time because expanding an earlier day shifts the
                // later rows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        // The expanded state read here is the one stored on the bean, which the
                        // base adapter's expand or collapse call updates.
                        if (exercisesBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_EXERCISE:
                // Exercise name and image come from the nested exercise object, so it must be
                // non-null for each exercise row.
                PlanDetail.ExercisesBean.DayExerciseBean dayExerciseBean = (PlanDetail.ExercisesBean.DayExerciseBean) item;

                // The count text is filled in, and true is passed as setGone's flag for the same
                // view.
                helper.setText(R.id.tv_action_name, dayExerciseBean.getExercise().getName())
                        .setText(R.id.tv_action_count, ResUtils.getString(R.string.train_plan_action_count, dayExerciseBean.getTimes()))
                        .setGone(R.id.tv_action_count, true);

                ImageLoader.get(mContext).displayCenterCropImage(dayExerciseBean.getExercise().getExerciseImage(), (ImageView) helper.getView(R.id.iv_action_pic));
                break;
            default:
                break;
        }
    }
}
