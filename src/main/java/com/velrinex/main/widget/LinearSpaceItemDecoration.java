/*
 * Adds equal gaps between items of a LinearLayoutManager list along its scroll direction. The
 * first counted item gets space on both sides and each later one only after itself, so every gap
 * is the same size.
 */
package com.velrinex.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbelix.base.util.DisplayUtils;

/**
 * 只适用于LinearLayoutManager，别的LayoutManager勿用
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int mStartOffset;
    private int mEndOffset;

    public LinearSpaceItemDecoration(int space) {
        this(space, 0, 0);
    }

    public LinearSpaceItemDecoration(int space, int startOffset, int endOffset) {
        // space is given in dp and converted to pixels once here. The offsets count adapter
        // positions.
        mSpace = DisplayUtils.dp2px(space);
        mStartOffset = startOffset;
        mEndOffset = endOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }

        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        int position = parent.getChildAdapterPosition(view);

        int position1 = parent.getChildAdapterPosition(view) - mStartOffset;

        // Items before startOffset and the last endOffset items get no space, and an unknown
        // position of -1 is excluded as well. Example: 5 items, startOffset 1 and endOffset 1 skip
        // positions 0 and 4. Position 1 gets space above and below, and positions 2 and 3 get
        // space only below.
        if (position1 < 0 || position >= parent.getAdapter().getItemCount() - mEndOffset) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            if (position1 == 0) {
                outRect.top = mSpace;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = mSpace;
        } else {
            if (position1 == 0) {
                outRect.left = mSpace;
            } else {
                outRect.left = 0;
            }
            outRect.right = mSpace;
        }
    }
}
