/*
 * Adds spacing around the items of a GridLayoutManager list and leaves out startOffset leading
 * positions and endOffset trailing ones. getItemOffsets turns an adapter position into a grid
 * index and works out the row count. setOffset then gives half the spacing on inner sides and,
 * when edges are included, the full spacing on outer sides, so neighbouring items end up one full
 * spacing apart.
 */
package com.telbelix.base.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridLayoutDecoration extends RecyclerView.ItemDecoration {

    /**
     * 列表的头部偏移量
     * 这块暂不支持横向的
     */
    private int mStartOffset = 0;
    /**
     * 列表的尾部偏移量
     * 这块暂不支持横向的
     */
    private int mEndOffset = 0;

    /**
     * 是否包含边缘
     */
    private boolean mIsIncludeEdge = false;

    private int mVerticalSpacing;
    private int mHorizontalSpacing;

    public GridLayoutDecoration(int spacing) {
        this(spacing, spacing);
    }

    public GridLayoutDecoration(int verticalSpacing, int horizontalSpacing) {
        this(verticalSpacing, horizontalSpacing, 0, 0, false);
    }

    public GridLayoutDecoration(int spacing, int startOffset, int endOffset, boolean includeEdge) {
        this(spacing, spacing, startOffset, endOffset, includeEdge);
    }

    public GridLayoutDecoration(int verticalSpacing, int horizontalSpacing, int startOffset, int endOffset, boolean includeEdge) {
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
        mStartOffset = startOffset;
        mEndOffset = endOffset;
        mIsIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layout managers get no offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int lastIndex = parent.getLayoutManager().getItemCount() - mEndOffset;
        int index = parent.getChildAdapterPosition(view) - mStartOffset;
        // Items before startOffset get no offsets, and neither does any item when fewer than two
        // positions remain before the trailing offset.
        if (lastIndex == 0 || lastIndex == 1 || index < 0) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // For example, 10 items with startOffset 1, endOffset 0 and spanCount 3 give lastIndex 10
        // and ceil(9 / 3) = 3 rows. Adapter position 4 becomes index 3, which is column 0 in row
        // 1, a middle row.
        int rows = (int) Math.ceil((lastIndex - mStartOffset) * 1.0 / spanCount);
        setOffset(outRect, spanCount, rows, index);
    }

    /**
     * @param position position of children
     */
    private void setOffset(Rect outRect, int spanCount, int rows, int position) {
        int column = position % spanCount;
        if (column == 0) {
            // first column
            // 第一列
            outRect.left = mIsIncludeEdge ? mHorizontalSpacing : 0;
            outRect.right = mHorizontalSpacing / 2;
        } else if (column == spanCount - 1) {
            // last column
            // 最后一列
            outRect.right = mIsIncludeEdge ? mHorizontalSpacing : 0;
            outRect.left = mHorizontalSpacing / 2;
        } else {
            // middle columns
            // 中间列
            outRect.left = mHorizontalSpacing / 2;
            outRect.right = mHorizontalSpacing / 2;
        }

        // Without edges, a single row gets no vertical spacing at all.
        if (rows <= 1 && !mIsIncludeEdge) {
            // 只有一行时不使用边距
            return;
        }

        int row = position / spanCount;
        if (row == 0) {
            // first row
            // 第一行
            outRect.top = mIsIncludeEdge ? mVerticalSpacing : 0;
            outRect.bottom = mVerticalSpacing / 2;
        } else if (row == rows - 1) {
            // last row
            // 最后一行
            outRect.top = mVerticalSpacing / 2;
            outRect.bottom = mIsIncludeEdge ? mVerticalSpacing : 0;
        } else {
            // middle rows
            // 中间行
            outRect.top = mVerticalSpacing / 2;
            outRect.bottom = mVerticalSpacing / 2;
        }

    }


}
