/*
 * Draws a divider drawable over visible RecyclerView items in a LinearLayoutManager, with insets
 * chosen per view type and with leading and trailing items that can be skipped. A Builder fills
 * one Param object, and build hands that same object to the decoration. onDrawOver reads it on
 * every frame to pick which children get a line and where. Space for the line is reserved in
 * getItemOffsets only when ignoreViewOffset is turned off; by default the line is drawn over the
 * items without moving them.
 */
package com.velrinex.main.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;

/**
 * 解决Item之间设置分割线的问题，可按ViewType设置不同的边距
 */
public class LinearLayoutDecoration extends RecyclerView.ItemDecoration {

    private Param mParam;

    private LinearLayoutDecoration(Param p) {
        mParam = p;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only indices below both the RecyclerView's and the layout manager's child counts are
        // visited.
        int layoutManagerChildCount = parent.getLayoutManager().getChildCount();
        int childCount = Math.min(parent.getChildCount(), layoutManagerChildCount);

        for (int i = 0; i < childCount; i++) {
            // The adapter position is read from child i itself. The adapter must be set.
            int childAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
            // A child whose adapter position is unknown gets no line.
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }
            int itemViewType = parent.getAdapter().getItemViewType(childAdapterPosition);
            // Only view types with a registered Padding get a line. Type 0 is registered from the
            // start with the default padding; other types need addViewTypePadding.
            Padding padding = mParam.paddingArray.get(itemViewType);

            if (padding == null) {
                continue;
            }

            // startOffset counts adapter positions; endOffset counts attached children on screen.
            // With 10 children and endOffset 2, children 8 and 9 are skipped because 10 - 8 = 2.
            if (childAdapterPosition < mParam.startOffset || childCount - i <= mParam.endOffset) {
                continue;
            }

            // Here orientation names the direction of the line. HORIZONTAL draws under the child
            // across the width, and any other value draws to the right of the child across the
            // height.
            if (mParam.orientation == LinearLayoutManager.HORIZONTAL) {
                // Example: width 1080, no RecyclerView padding, padding.left 48 and padding.right
                // 0 give a line from x 48 to 1080.
                int startX = padding.left + parent.getPaddingLeft();
                int endX = parent.getWidth() - parent.getPaddingRight() - padding.right;
                drawHorizontalLine(c, parent, i, startX, endX);
            } else {
                int startY = padding.top + parent.getPaddingTop();
                int endY = parent.getHeight() - parent.getPaddingBottom() - padding.bottom;
                drawVerticalLine(c, parent, i, startY, endY);
            }
        }
    }

    /**
     * 绘制水平分割线
     */
    private void drawHorizontalLine(Canvas c, RecyclerView parent, int childIndex, int startX, int endX) {
        final View child = parent.getChildAt(childIndex);

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line starts just below the child's bottom margin and is as tall as the divider's
        // intrinsic height. When no offset is reserved, it overlaps the next item, and onDrawOver
        // paints it on top.
        final int top = child.getBottom() + params.bottomMargin;
        final int bottom = top + mParam.divider.getIntrinsicHeight();

        mParam.divider.setBounds(startX, top, endX, bottom);
        mParam.divider.draw(c);
    }

    /**
     * 绘制垂直分割线
     */
    private void drawVerticalLine(Canvas c, RecyclerView parent, int childIndex, int startY, int endY) {
        final View child = parent.getChildAt(childIndex);

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Mirrors the horizontal case: the line starts right of the child's right margin and is as
        // wide as the divider.
        final int left = child.getRight() + params.rightMargin;
        final int right = left + mParam.divider.getIntrinsicWidth();

        mParam.divider.setBounds(left, startY, right, endY);
        mParam.divider.draw(c);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With the default of true, items get no extra space.
        if (mParam.ignoreViewOffset) {
            return;
        }

        if (mParam.orientation == LinearLayoutManager.HORIZONTAL) {
            // The space is added to every item, including ones skipped in onDrawOver because of
            // view type or offsets.
            outRect.set(0, 0, 0, mParam.divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mParam.divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Shared settings. The Builder changes this instance and the built decoration keeps a
     * reference to it, so Builder calls made after build still change that decoration.
     */
    private static class Param {
        Padding defaultPadding = new Padding();

        SparseArray<Padding> paddingArray = new SparseArray<>();

        Drawable divider = ResUtils.getDrawable(R.drawable.recyclerview_divider);

        int orientation = LinearLayoutManager.HORIZONTAL;

        int startOffset = 0;

        int endOffset = 0;

        boolean ignoreViewOffset = true;

        private Param() {
            // defaultPadding is stored by reference, so the Builder's left, top, right and bottom
            // change what type 0 uses, unless addViewTypePadding replaces key 0.
            paddingArray.put(0, defaultPadding);
        }
    }

    public static class Builder {

        Param mParam;

        public Builder() {
            mParam = new Param();
        }

        public Builder divider(Drawable divider) {
            mParam.divider = divider;
            return this;
        }

        public Builder orientation(int orientation) {
            mParam.orientation = orientation;
            return this;
        }

        public Builder left(int left) {
            mParam.defaultPadding.left = left;
            return this;
        }

        public Builder top(int top) {
            mParam.defaultPadding.top = top;
            return this;
        }

        public Builder right(int right) {
            mParam.defaultPadding.right = right;
            return this;
        }

        public Builder bottom(int bottom) {
            mParam.defaultPadding.bottom = bottom;
            return this;
        }

        /**
         * Replaces any earlier padding for the same view type.
         */
        public Builder addViewTypePadding(int viewType, Padding padding) {
            mParam.paddingArray.put(viewType, padding);
            return this;
        }

        public Builder startOffset(int offset) {
            mParam.startOffset = offset;
            return this;
        }

        public Builder endOffset(int offset) {
            mParam.endOffset = offset;
            return this;
        }

        public Builder ignoreViewOffset(boolean ignore) {
            mParam.ignoreViewOffset = ignore;
            return this;
        }

        public LinearLayoutDecoration build() {
            return new LinearLayoutDecoration(mParam);
        }
    }

    public static class Padding {

        int left;

        int top;

        int right;

        int bottom;

        public Padding() {
        }

        /**
         * Sets only the left inset; the others stay 0.
         */
        public Padding(int padding) {
            left = padding;
        }

        public Padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

}
