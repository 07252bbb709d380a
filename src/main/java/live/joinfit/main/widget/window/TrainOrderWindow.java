/*
 * Drop-down list of sort-order labels with one selected at a time, shown without screen dimming.
 * Tapping a row selects it and dismisses the window. Callers supply the labels, a default position
 * and a selection-change listener through chainable setters that each return this.
 */
package live.joinfit.main.widget.window;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DisplayUtils;

import java.util.Arrays;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class TrainOrderWindow extends BasePopupWindow {

    private Adapter mAdapter;

    public TrainOrderWindow(Activity activity, View anchorView) {
        super(activity, R.layout.pw_train_order, anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setChangeAlpha(false);
    }

    @Override
    protected void initView() {
        RecyclerView rvOption = getViewById(R.id.rv_option);
        mAdapter = new Adapter();
        mAdapter.setCanCancel(false);
        rvOption.setLayoutManager(new LinearLayoutManager(activity));
        rvOption.setAdapter(mAdapter);
        // Right inset of 14 dp, converted to pixels.
        rvOption.addItemDecoration(new LinearLayoutDecoration.Builder()
                .right(DisplayUtils.dp2px(14))
                .build()
        );
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting and closing together makes one tap both choose and confirm the order.
                mAdapter.doSelected(position);
                dismiss();
            }
        });
    }

    /**
     * Marks a row selected in code; this is the same call a tap makes, but without dismissing.
     */
    public TrainOrderWindow selectDefaultItem(int position) {
        mAdapter.doSelected(position);
        return this;
    }

    public TrainOrderWindow bindData(String... data) {
        // Arrays.asList gives a fixed-size list backed by the array, so the adapter's data cannot
        // grow or shrink without an UnsupportedOperationException.
        mAdapter.setNewData(Arrays.asList(data));
        return this;
    }

    public TrainOrderWindow setOnItemSelectedChangeListener(BaseSingleSelectAdapter.OnItemSelectedChangeListener<String> listener) {
        mAdapter.setOnItemSelectedChangeListener(listener);
        return this;
    }

    private static class Adapter extends BaseSingleSelectAdapter<String, BaseViewHolder> {
        Adapter() {
            super(R.layout.item_pw_train_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // The checked text view shows whether this label is the selected item.
            helper.setText(R.id.ctv_option, item).setChecked(R.id.ctv_option, isSelected(item));
        }
    }
}
