/*
 * Filter panel listing groups of options; each group shows a title and a wrapping grid of
 * single-select options, built by FilterAdapter with one FilterOptionAdapter per bound row.
 * Selection lives in those inner adapters, so reset and confirm walk the outer RecyclerView's view
 * holders and act on whichever option adapter each holder carries. Confirm hands the listener one
 * chosen option for each group that has one, then dismisses. Screen dimming is disabled.
 */
package live.joinfit.main.widget.window;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;

public class TrainFilterWindow extends BasePopupWindow implements View.OnClickListener {

    private OnConfirmListener mOnConfirmListener;
    private RecyclerView mRvFilter;
    private FilterAdapter mFilterAdapter;

    public TrainFilterWindow(Activity activity, View anchorView) {
        super(activity, R.layout.item_pw_train_filter, anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setChangeAlpha(false);
    }

    @Override
    protected void initView() {
        mRvFilter = getViewById(R.id.rv_filter);
        getViewById(R.id.btn_reset).setOnClickListener(this);
        getViewById(R.id.btn_confirm).setOnClickListener(this);
        mFilterAdapter = new FilterAdapter();
        // Auto-measure lets the list measure to its content inside the wrap_content popup.
        mRvFilter.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvFilter.setNestedScrollingEnabled(false);
        mRvFilter.setAdapter(mFilterAdapter);
    }

    /**
     * Replaces all groups; convert gives every bound row a fresh option adapter.
     */
    public void bindData(List<ITrainFilter<?>> data) {
        mFilterAdapter.setNewData(data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                // Reset clears each visible group's selection through its option adapter; nothing
                // is dismissed or reported.
                int itemCount = mFilterAdapter.getItemCount();
                for (int i = 0; i < itemCount; i++) {
                    // Returns null for positions with no laid-out holder; those groups are skipped
                    // and keep their state.
                    BaseViewHolder holder = (BaseViewHolder) mRvFilter.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        continue;
                    }
                    RecyclerView rvOption = holder.getView(R.id.rv_option);
                    if (rvOption != null) {
                        FilterOptionAdapter adapter = (FilterOptionAdapter) rvOption.getAdapter();
                        if (adapter != null) {
                            adapter.resetSelect();
                        }
                    }
                }
                break;
            case R.id.btn_confirm:
                // Order follows group position; a group with nothing chosen contributes nothing,
                // so the list may be empty, and it is still delivered.
                List<ITrainFilter.ITrainFilterInner> result = new ArrayList<>();
                int size = mFilterAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    BaseViewHolder holder = (BaseViewHolder) mRvFilter.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        continue;
                    }
                    RecyclerView rvOption = holder.getView(R.id.rv_option);
                    if (rvOption != null) {
                        FilterOptionAdapter adapter = (FilterOptionAdapter) rvOption.getAdapter();
                        if (adapter != null) {
                            ITrainFilter.ITrainFilterInner selectedItem = adapter.getSelectedItem();
                            if (selectedItem != null) {
                                result.add(selectedItem);
                            }
                        }
                    }
                }
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm(result);
                }
                // Dismissal follows the callback whether or not a listener is set.
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mOnConfirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(List<ITrainFilter.ITrainFilterInner> data);
    }

    /**
     * Group model with a title and its option list; T lets a caller keep its own option type while
     * the window handles the options as ITrainFilterInner.
     */
    public interface ITrainFilter<T extends ITrainFilter.ITrainFilterInner> {
        String getTitle();

        List<T> getFilter();

        interface ITrainFilterInner {
            String getName();
        }
    }

    private static class FilterAdapter extends BaseQuickAdapter<ITrainFilter<?>, BaseViewHolder> {

        FilterAdapter() {
            super(R.layout.item_pw_train_filter_inner);
        }

        @Override
        protected void convert(BaseViewHolder helper, ITrainFilter<?> item) {
            helper.setText(R.id.tv_option_title, item.getTitle());
            RecyclerView rvOption = helper.getView(R.id.rv_option);
            // A new option adapter is attached on every bind, including when a recycled row is
            // rebound to a group.
            FilterOptionAdapter optionAdapter = new FilterOptionAdapter();
            rvOption.setLayoutManager(new FlexboxLayoutManager(mContext) {
                @Override
                public boolean isAutoMeasureEnabled() {
                    return true;
                }
            });
            rvOption.setNestedScrollingEnabled(false);
            rvOption.setAdapter(optionAdapter);
            // Copied so the adapter holds its own list rather than the group's list.
            optionAdapter.setNewData(new ArrayList<ITrainFilter.ITrainFilterInner>(item.getFilter()));
            // Decorations survive recycling, so the count check adds the transparent spacer only
            // once per option list; it spaces options both across and down the wrap.
            if (rvOption.getItemDecorationCount() == 0) {
                FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(mContext);
                itemDecoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
                itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL | FlexboxItemDecoration.VERTICAL);
                rvOption.addItemDecoration(itemDecoration);
            }
        }
    }

    private static class FilterOptionAdapter extends BaseSingleSelectAdapter<ITrainFilter.ITrainFilterInner, BaseViewHolder> {

        FilterOptionAdapter() {
            super(R.layout.item_pw_train_filter_option);
            // A tap makes that option the group's selection.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    doSelected(position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, ITrainFilter.ITrainFilterInner item) {
            helper.setText(R.id.tv_filter_option, item.getName());
            ViewGroup boxContainer = helper.getView(R.id.ll_filter_option_container);
            // Selected state is pushed to the container and every descendant, so nested views'
            // state-based drawables and colours follow the selection.
            setChildrenSelected(boxContainer, isSelected(item));
        }

        /**
         * Recurses through nested ViewGroups; the depth follows the item layout's view tree.
         */
        private static void setChildrenSelected(ViewGroup parent, boolean select) {
            parent.setSelected(select);
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                if (childAt != null) {
                    childAt.setSelected(select);
                }
                if (childAt instanceof ViewGroup) {
                    setChildrenSelected(((ViewGroup) childAt), select);
                }
            }
        }
    }
}
