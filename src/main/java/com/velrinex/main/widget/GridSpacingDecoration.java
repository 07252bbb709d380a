/*
 * A RecyclerView decoration that sets each grid item's offsets from its column so that gaps are
 * even. Horizontal gaps are split between neighbouring cells, and the top gap depends on the row
 * and on the edge flag.
 */
package com.velrinex.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距：每格之间留spacing；includeEdge为true时四周也留
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position, such as NO_POSITION for a view being removed, leaves the offsets
        // unchanged.
        if (position < 0) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell takes its share of the gaps so all cells keep the same width.
        if (mIncludeEdge) {
            // With 3 spans and spacing 12, the left/right offsets are 12/4, 8/8 and 4/12 for
            // columns 0, 1 and 2. Each cell loses 16 pixels, and each inner gap is 4+8 or 8+4,
            // which makes 12.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // Only the first row gets a top gap. Every row gets a bottom gap, so edge rows have
            // spacing on both sides.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // With 3 spans and spacing 12, the offsets are 0/8, 4/4 and 8/0, so each cell loses 8
            // pixels and the outer edges get none.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Every row except the first gets a top gap, so gaps fall only between rows.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
