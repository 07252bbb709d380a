/*
 * A filter popup that lists groups, each with a title and a wrapping row of options whose
 * selection is kept by that row's own FilterOptionAdapter. bindData hands the groups to
 * FilterAdapter, which builds a fresh option adapter inside each bound group row. Confirm walks
 * the group rows, gathers each one's selected option, passes the list to the OnConfirmListener and
 * dismisses. Reset clears the selection of every reachable group and leaves the popup open.
 */
package com.velrinex.main.widget.window;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainFilterWindow extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView mRvFilter;
    private OnConfirmListener mOnConfirmListener;
    private FilterAdapter mFilterAdapter;

    public TrainFilterWindow(Activity activity, View anchorView) {
        super(activity, R.layout.item_pw_train_filter, anchorView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setChangeAlpha(false);
    }

    @Override
    protected void initView() {
        mRvFilter = getViewById(R.id.rv_filter);

        getViewById(R.id.btn_reset).setOnClickListener(this);
        getViewById(R.id.btn_confirm).setOnClickListener(this);

        mFilterAdapter = new FilterAdapter();

        // Auto-measure and disabled nested scrolling let the list take its full content height
        // inside the WRAP_CONTENT popup rather than scrolling on its own.
        mRvFilter.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvFilter.setNestedScrollingEnabled(false);
        mRvFilter.setAdapter(mFilterAdapter);
    }

    // 数据绑定
    public void bindData(List<ITrainFilter<?>> filters) {
        // This replaces all groups; each rebound row gets a new option adapter, so earlier
        // selections are dropped.
        mFilterAdapter.setNewData(filters);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                List<ITrainFilter.ITrainFilterInner> selectedItems = new ArrayList<>();

                // Selections live only in the option adapters of bound rows, so a position with no
                // view holder at this moment is skipped and adds nothing.
                int itemCount = mFilterAdapter.getItemCount();
                for (int i = 0; i < itemCount; ++i) {
                    BaseViewHolder holder = (BaseViewHolder) mRvFilter.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        continue;
                    }
                    RecyclerView rvOption = holder.getView(R.id.rv_option);
                    if (rvOption == null) {
                        continue;
                    }

                    FilterOptionAdapter adapter = (FilterOptionAdapter) rvOption.getAdapter();
                    if (adapter == null) {
                        continue;
                    }

                    ITrainFilter.ITrainFilterInner selectedItem = adapter.getSelectedItem();
                    // Groups without a choice add nothing. With three groups and one choice made,
                    // the list has one entry and carries no group position.
                    if (selectedItem != null) {
                        selectedItems.add(selectedItem);
                    }
                }

                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm(selectedItems);
                }

                dismiss();
                break;

            case R.id.btn_reset:
                // itemCount is the variable declared in the confirm case, which is visible across
                // the switch block and assigned again here.
                itemCount = mFilterAdapter.getItemCount();
                for (int i = 0; i < itemCount; ++i) {
                    BaseViewHolder holder = (BaseViewHolder) mRvFilter.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        continue;
                    }
                    RecyclerView rvOption = holder.getView(R.id.rv_option);
                    if (rvOption == null) {
                        continue;
                    }

                    FilterOptionAdapter adapter = (FilterOptionAdapter) rvOption.getAdapter();
                    if (adapter == null) {
                        continue;
                    }

                    adapter.resetSelect();
                }
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(List<ITrainFilter.ITrainFilterInner> filters);
    }

    /**
     * A filter group: getTitle labels the row and getFilter supplies its options, each of which
     * needs only a display name.
     */
    public interface ITrainFilter<T extends ITrainFilter.ITrainFilterInner> {

        List<T> getFilter();

        String getTitle();

        interface ITrainFilterInner {
            String getName();
        }
    }

    private static class FilterAdapter extends BaseQuickAdapter<ITrainFilter<?>, BaseViewHolder> {

        FilterAdapter() {
            super(R.layout.item_pw_train_filter_inner);
        }

        @Override
        protected void convert(BaseViewHolder holder, ITrainFilter<?> item) {
            holder.setText(R.id.tv_option_title, item.getTitle());

            RecyclerView rvOption = holder.getView(R.id.rv_option);
            FilterOptionAdapter adapter = new FilterOptionAdapter();
            rvOption.setLayoutManager(new FlexboxLayoutManager(mContext) {
                @Override
                public boolean isAutoMeasureEnabled() {
                    return true;
                }
            });
            rvOption.setNestedScrollingEnabled(false);
            rvOption.setAdapter(adapter);
            // The options are copied so the option adapter holds its own list rather than the
            // group's.
            adapter.setNewData(new ArrayList<>(item.getFilter()));

            // 适配 FlexboxLayout
            if (rvOption.getItemDecorationCount() == 0) {
                FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(mContext);
                Drawable drawable = ResUtils.getDrawable(R.drawable.divider_transparent);
                itemDecoration.setDrawable(drawable);
                itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL | FlexboxItemDecoration.VERTICAL);
                rvOption.addItemDecoration(itemDecoration);
            }
        }
    }

    private static class FilterOptionAdapter extends BaseSingleSelectAdapter<ITrainFilter.ITrainFilterInner, BaseViewHolder> {

        FilterOptionAdapter() {
            super(R.layout.item_pw_train_filter_option);
            // Tapping an option hands its position to doSelected from BaseSingleSelectAdapter.
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    doSelected(position);
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder holder, ITrainFilter.ITrainFilterInner item) {
            holder.setText(R.id.tv_filter_option, item.getName());

            ViewGroup group = holder.getView(R.id.ll_filter_option_container);
            // The selection state is pushed to the container and every descendant, so selector
            // states on nested views follow it together.
            boolean selected = isSelected(item);
            setChildrenSelected(group, selected);
        }


        /**
         * This walks the whole subtree depth-first; a null child fails instanceof and is skipped.
         */
        private static void setChildrenSelected(ViewGroup root, boolean selected) {
            root.setSelected(selected);
            int childCount = root.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View v = root.getChildAt(i);
                if (v != null) {
                    v.setSelected(selected);
                }
                if (v instanceof ViewGroup) {
                    setChildrenSelected((ViewGroup) v, selected);
                }
            }
        }
    }

}
