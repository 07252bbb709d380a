/*
 * Binds each exercise row: its name, its centre-cropped image, and a check box whose visibility
 * follows the base adapter's select mode.
 */
package com.velrinex.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.Action;
import com.velrinex.main.util.ImageLoader;

/**
 * 动作列表Adapter：名称和图片，选择模式下显示勾选框
 */
public class ActionAdapter extends BaseMultiSelectAdapter<Action.ExerciseBean, BaseViewHolder> {

    public ActionAdapter() {
        super(R.layout.item_action);
    }

    @Override
    protected void convert(BaseViewHolder helper, Action.ExerciseBean item) {
        // The count label is always hidden here; the check box shows only in select mode and is
        // ticked when its item is in the selection.
        helper.setText(R.id.tv_action_name, item.getName())
                .setGone(R.id.tv_action_count, false)
                .setGone(R.id.cb_action_select, isSelectMode())
                .setChecked(R.id.cb_action_select, isItemSelected(item));
        ImageLoader.get(mContext).displayCenterCropImage(item.getExerciseImage(), helper.<ImageView>getView(R.id.iv_action_pic));
    }
}
