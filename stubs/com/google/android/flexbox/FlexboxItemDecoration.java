// Stand-in for FlexboxItemDecoration (com.google.android.flexbox): spaces items by the drawable's
// size (HORIZONTAL: below each item, between rows; VERTICAL: right of each item, within a row)
// and draws the drawable there.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FlexboxItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 1 << 1;
    public static final int BOTH = HORIZONTAL | VERTICAL;

    private Drawable mDrawable;
    private int mOrientation = BOTH;

    /**
     * The context is ignored, so no drawable is set and no space is added until setDrawable is
     * called; the library loads the theme's list divider as its default drawable here.
     */
    public FlexboxItemDecoration(Context context) {
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0,
                (mOrientation & VERTICAL) != 0 ? mDrawable.getIntrinsicWidth() : 0,
                (mOrientation & HORIZONTAL) != 0 ? mDrawable.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDrawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if ((mOrientation & VERTICAL) != 0) {
                mDrawable.setBounds(child.getRight(), child.getTop(),
                        child.getRight() + mDrawable.getIntrinsicWidth(), child.getBottom());
                mDrawable.draw(c);
            }
            if ((mOrientation & HORIZONTAL) != 0) {
                mDrawable.setBounds(child.getLeft(), child.getBottom(),
                        child.getRight(), child.getBottom() + mDrawable.getIntrinsicHeight());
                mDrawable.draw(c);
            }
        }
    }
}
