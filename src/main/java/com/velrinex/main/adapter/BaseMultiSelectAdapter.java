/*
 * Selection state is held as data positions in a sorted set. doSelect and selectAll change it only
 * while select mode is on, and leaving the mode empties it. Each change first refreshes the rows,
 * then tells the optional listener.
 */
package com.velrinex.main.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 多选Adapter：进入选择模式后记住选中的位置，子类在convert中用isItemSelected显示选中状态
 */
public abstract class BaseMultiSelectAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Holds data positions, not adapter positions; the set's ascending order gives getSelectedData
     * its list order.
     */
    private final TreeSet<Integer> mSelectedPositions = new TreeSet<>();
    private boolean mSelectMode;
    private OnItemSelectedChangeListener<T> mOnItemSelectedChangeListener;

    public BaseMultiSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public boolean isSelectMode() {
        return mSelectMode;
    }

    /**
     * Leaving select mode clears the selection. The listener hears of every mode set.
     */
    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
        if (!selectMode) {
            mSelectedPositions.clear();
        }
        // Rebinds every row so each check box's visibility follows the new mode.
        notifyDataSetChanged();
        if (mOnItemSelectedChangeListener != null) {
            mOnItemSelectedChangeListener.onModeChanged(selectMode);
        }
    }

    /**
     * Toggles the item at this data position; does nothing outside select mode or out of range.
     */
    public void doSelect(int position) {
        if (!mSelectMode || position < 0 || position >= getData().size()) {
            return;
        }
        // remove reports whether the position was selected: if it was, it is now removed and
        // selected is false; if not, selected is true and it is added.
        boolean selected = !mSelectedPositions.remove(position);
        if (selected) {
            mSelectedPositions.add(position);
        }
        // Rows come after any header views: with one header, data position 2 is adapter row 3.
        notifyItemChanged(position + getHeaderLayoutCount());
        if (mOnItemSelectedChangeListener != null) {
            mOnItemSelectedChangeListener.onSelectedChanged(selected, position, getItem(position));
        }
    }

    /**
     * Toggles the first item equal to this one.
     */
    public void doSelect(T item) {
        // indexOf gives -1 for an item not in the list, and the range check in doSelect then
        // ignores it.
        doSelect(getData().indexOf(item));
    }

    /**
     * Selects every item, or none.
     */
    public void selectAll(boolean selectAll) {
        if (!mSelectMode) {
            return;
        }
        // Clearing first makes selectAll(false) deselect everything, and selectAll(true) rebuilds
        // the set as every position from 0 to size minus 1.
        mSelectedPositions.clear();
        if (selectAll) {
            for (int i = 0; i < getData().size(); i++) {
                mSelectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
        if (mOnItemSelectedChangeListener != null) {
            mOnItemSelectedChangeListener.onAllSelectClicked(selectAll, mSelectedPositions.size());
        }
    }

    protected boolean isItemSelected(T item) {
        // The item is found by equals, so among equal duplicates every copy shows the first copy's
        // state.
        return mSelectedPositions.contains(getData().indexOf(item));
    }

    /**
     * The selected items in list order.
     */
    public List<T> getSelectedData() {
        List<T> selected = new ArrayList<>();
        for (int position : mSelectedPositions) {
            T item = getItem(position);
            if (item != null) {
                selected.add(item);
            }
        }
        return selected;
    }

    public void setOnItemSelectedChangeListener(OnItemSelectedChangeListener<T> listener) {
        mOnItemSelectedChangeListener = listener;
    }

    public interface OnItemSelectedChangeListener<T> {
        void onSelectedChanged(boolean selected, int which, T item);

        void onAllSelectClicked(boolean selectAll, int selectCount);

        void onModeChanged(boolean selecting);
    }
}
