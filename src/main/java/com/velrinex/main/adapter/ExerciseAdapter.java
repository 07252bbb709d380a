/*
 * Shows a training plan as a two-level list: day headers (TYPE_DAY, ExercisesBean) with exercise
 * rows under them (TYPE_EXERCISE, DayExerciseBean). The constructor maps each view type to its
 * layout, and convert picks a branch from the holder's view type. Tapping a day header calls the
 * base adapter's expand or collapse, which inserts or removes that day's rows. The header's arrow
 * icon follows isExpanded on the next bind.
 */
package com.velrinex.main.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrinex.main.R;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.ResUtils;

import java.util.List;

/**
 * 训练计划动作Adapter
 */

public class ExerciseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Must equal the item types the entities report, since layouts are looked up by that value.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_EXERCISE = 2;

    public ExerciseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_DAY, R.layout.item_train_exercise_type_day);
        addItemType(TYPE_EXERCISE, R.layout.item_action);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_DAY:
                // Any item with this view type is cast to ExercisesBean; another class would throw
                // ClassCastException.
                final PlanDetail.ExercisesBean itemDay = (PlanDetail.ExercisesBean) item;
                Drawable drawable = ResUtils.getDrawable(itemDay.isExpanded() ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
                ((TextView) helper.getView(R.id.tv_exercise_day)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                helper.setText(R.id.tv_exercise_day, ResUtils.getString(R.string.train_plan_day, itemDay.getDayNo()));
                // The count is written when the day has an exercise list, and cleared otherwise.
                if (null != itemDay.getDayExercise()) {
                    helper.setText(R.id.tv_exercise_count, ResUtils.getString(R.string.train_plan_exercise_count, itemDay.getDayExercise().size()));
                } else {
                    helper.setText(R.id.tv_exercise_count, "");
                }

                // 点击整个day区域展开合并
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind, because
                        // expanding or collapsing an earlier day shifts the rows below it.
                        int pos = helper.getAdapterPosition();
                        if (itemDay.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_EXERCISE:
                // Exercise rows show the name, the times through train_plan_action_count and the
                // exercise image; tv_action_count always gets true from setGone.
                PlanDetail.ExercisesBean.DayExerciseBean itemExercise = (PlanDetail.ExercisesBean.DayExerciseBean) item;
                helper.setText(R.id.tv_action_name, itemExercise.getExercise().getName())
                        .setText(R.id.tv_action_count, ResUtils.getString(R.string.train_plan_action_count, itemExercise.getTimes()))
                        .setGone(R.id.tv_action_count, true);
                ImageLoader.get(mContext).displayCenterCropImage(itemExercise.getExercise().getExerciseImage(), helper.getView(R.id.iv_action_pic));
                break;
            default:
                break;
        }
    }
}
