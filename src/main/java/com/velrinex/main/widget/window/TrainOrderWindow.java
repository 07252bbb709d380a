/*
 * A single-choice popup that lists plain strings; tapping one selects it through
 * BaseSingleSelectAdapter and closes the popup. A selection-change listener can be registered with
 * the adapter through setOnItemSelectedChangeListener. The setup methods return this, so bindData,
 * selectDefaultItem and the listener can be chained after construction. Dimming is turned off.
 */
package com.velrinex.main.widget.window;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.Arrays;

public class TrainOrderWindow extends BasePopupWindow {
    private Adapter mAdapter;

    public TrainOrderWindow(Activity activity, View anchorView) {
        super(activity, R.layout.pw_train_order, anchorView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setChangeAlpha(false);
    }

    @Override
    protected void initView() {
        RecyclerView rvOption = getViewById(R.id.rv_option);
        mAdapter = new Adapter();
        mAdapter.setCanCancel(false);

        rvOption.setLayoutManager(new LinearLayoutManager(activity));
        rvOption.setAdapter(mAdapter);
        // Adds 14 dp of right inset to each row.
        rvOption.addItemDecoration(new LinearLayoutDecoration.Builder().right(DisplayUtils.dp2px(14)).build());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is applied before dismiss, so it is already recorded when the
                // popup closes.
                mAdapter.doSelected(position);
                dismiss();
            }
        });
    }

    public TrainOrderWindow selectDefaultItem(int position) {
        mAdapter.doSelected(position);
        return this;
    }

    public TrainOrderWindow bindData(String... data) {
        // Arrays.asList wraps the varargs array in a fixed-size list; calling with no arguments
        // shows an empty list.
        mAdapter.setNewData(Arrays.asList(data));
        return this;
    }

    public TrainOrderWindow setOnItemSelectedChangeListener(BaseSingleSelectAdapter.OnItemSelectedChangeListener<String> listener){
        mAdapter.setOnItemSelectedChangeListener(listener);
        return this;
    }

    private static class Adapter extends BaseSingleSelectAdapter<String, BaseViewHolder> {
        Adapter() {
            super(R.layout.item_pw_train_order);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // The checked state is recomputed from isSelected on every bind, so a recycled row's
            // check mark follows the current selection rather than its previous item.
            holder.setText(R.id.ctv_option, item)
                    .setChecked(R.id.ctv_option, isSelected(item));
        }
    }
}
