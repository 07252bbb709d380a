/*
 * Tracks one selected data position, with -1 meaning none; doSelected toggles or moves it and
 * tells the listener, while resetSelect clears it without telling the listener.
 */
package com.velrinex.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 单选Adapter：记住一个选中位置，子类在convert中用isSelected显示选中状态
 */
public abstract class BaseSingleSelectAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * -1 lies outside the data, so getSelectedItem returns null for it.
     */
    private int mSelectedPosition = -1;
    /**
     * 再次点击已选中项时是否取消选中
     */
    private boolean mCanCancel = true;
    private OnItemSelectedChangeListener<T> mOnItemSelectedChangeListener;

    public BaseSingleSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setCanCancel(boolean canCancel) {
        mCanCancel = canCancel;
    }

    /**
     * Selects the item at this data position. Selecting the selected item again clears the
     * selection when cancelling is allowed, and otherwise changes nothing. The listener is told
     * only about a change; a cleared selection reports -1 and null.
     */
    public void doSelected(int position) {
        // With position 2 selected, doSelected(2) sets -1 when cancelling is allowed, and
        // doSelected(4) moves the selection to 4.
        if (position == mSelectedPosition) {
            if (!mCanCancel) {
                return;
            }
            mSelectedPosition = -1;
        } else {
            mSelectedPosition = position;
        }
        // Every row is rebound because both the old and the new selected rows may change.
        notifyDataSetChanged();
        if (mOnItemSelectedChangeListener != null) {
            mOnItemSelectedChangeListener.onSelected(mSelectedPosition, getSelectedItem());
        }
    }

    public void resetSelect() {
        // Unlike doSelected, this doesn't call the listener.
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Nullable
    public T getSelectedItem() {
        // Positions out of range, -1 included, give null from BaseQuickAdapter.getItem.
        return getItem(mSelectedPosition);
    }

    protected boolean isSelected(T item) {
        T selected = getSelectedItem();
        // Compares by identity, so an equal but distinct object doesn't count as selected.
        return selected != null && selected == item;
    }

    public void setOnItemSelectedChangeListener(OnItemSelectedChangeListener<T> listener) {
        mOnItemSelectedChangeListener = listener;
    }

    public interface OnItemSelectedChangeListener<T> {
        void onSelected(int position, @Nullable T item);
    }
}
