/*
 * Draws a drawable divider after each attached child of a RecyclerView and can reserve room for
 * it. A Builder fills one Param object with the divider, orientation, insets and skip counts.
 * build hands that same object to the decoration, so changing the builder afterwards also changes
 * a decoration it already built. onDraw draws horizontal lines under children or vertical lines to
 * their right. getItemOffsets reserves the divider's intrinsic size unless ignoreViewOffset stays
 * at its default of true.
 */
package com.telbelix.base.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbelix.base.R;
import com.telbelix.base.util.ResUtils;

public class LinearLayoutDecoration extends RecyclerView.ItemDecoration {


    private Param mParam;

    private static class Param {
        Drawable divider;
        int orientation;
        int left;
        int top;
        int right;
        int bottom;

        int startOffset;
        int endOffset;

        boolean ignoreViewOffset;

        /**
         * The defaults are the resource divider, horizontal lines, no skipped items and no
         * reserved space.
         */
        private Param() {
            divider = ResUtils.getDrawable(R.drawable.recyclerview_divider);
            orientation = RecyclerView.HORIZONTAL;
            startOffset = 0;
            endOffset = 0;
            ignoreViewOffset = true;
        }
    }

    private LinearLayoutDecoration() {

    }

    private LinearLayoutDecoration(Param param) {
        mParam = param;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (mParam.orientation == RecyclerView.HORIZONTAL) {
            // Horizontal lines span the parent's width minus its padding and the left and right
            // insets. The top and bottom insets apply only to vertical lines.
            drawHorizontalLine(c, parent, childCount, parent.getPaddingLeft() + mParam.left, parent.getWidth() - parent.getPaddingRight() - mParam.right);
        } else {
            drawVerticalLine(c, parent, childCount, parent.getPaddingTop() + mParam.top, parent.getHeight() - parent.getPaddingBottom() - mParam.bottom);
        }
    }


    private void drawHorizontalLine(Canvas c, RecyclerView parent, int childCount, int startX, int endX) {
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // startOffset is compared with the adapter position, so leading adapter items are
            // skipped. endOffset instead counts attached children from the last one: with 8
            // children and endOffset 1, only the eighth child is skipped.
            if (parent.getChildAdapterPosition(child) < mParam.startOffset || childCount - i <= mParam.endOffset) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mParam.divider.getIntrinsicHeight();
            mParam.divider.setBounds(startX, top, endX, bottom);
            mParam.divider.draw(c);
        }
    }

    private void drawVerticalLine(Canvas c, RecyclerView parent, int childCount, int startY, int endY) {
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < mParam.startOffset || childCount - i <= mParam.endOffset) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin and is as wide as the drawable's
            // intrinsic width.
            int left = child.getRight() + params.rightMargin;
            int right = left + mParam.divider.getIntrinsicWidth();
            mParam.divider.setBounds(left, startY, right, endY);
            mParam.divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mParam.ignoreViewOffset) {
            return;
        }
        if (mParam.orientation == RecyclerView.HORIZONTAL) {
            // Reserves the divider's height below each child, or its width to the right, which
            // matches where onDraw places the line.
            outRect.set(0, 0, 0, mParam.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mParam.divider.getIntrinsicWidth(), 0);
        }
    }

    public static class Builder {
        Param mParam;

        public Builder() {
            mParam = new Param();
        }

        public Builder divider(Drawable drawable) {
            mParam.divider = drawable;
            return this;
        }

        public Builder orientation(int orientation) {
            mParam.orientation = orientation;
            return this;
        }

        public Builder left(int left) {
            mParam.left = left;
            return this;
        }

        public Builder top(int top) {
            mParam.top = top;
            return this;
        }

        public Builder right(int right) {
            mParam.right = right;
            return this;
        }

        public Builder bottom(int bottom) {
            mParam.bottom = bottom;
            return this;
        }

        public Builder startOffset(int startOffset) {
            mParam.startOffset = startOffset;
            return this;
        }

        public Builder endOffset(int endOffset) {
            mParam.endOffset = endOffset;
            return this;
        }

        public Builder ignoreViewOffset(boolean ignoreViewOffset) {
            mParam.ignoreViewOffset = ignoreViewOffset;
            return this;
        }

        public LinearLayoutDecoration build() {
            return new LinearLayoutDecoration(mParam);
        }

    }
}
