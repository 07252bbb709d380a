package live.joinfit.main.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;

/**
 *
 * 可单独使用于 LinearLayoutManager
 *
 * 一般用于 GridLayout 中的 ViewType 里面没有包含画线的宽度
 * 此处可兼容 LinearLayout
 */
public class LinearLayoutDecoration extends RecyclerView.ItemDecoration {

    private Param mParam;

    /**
     * Only Builder.build() creates instances. The Builder's Param is shared, not copied, so
     * calling Builder setters after build() changes this decoration.
     */
    private LinearLayoutDecoration(Param param){
        mParam = param;
    }

    /**
     * 区别于 onDraw 方法，此方法在绘制 ItemView 内容之后调用
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // 此处暂未处理异常情况
        // LinearLayout，GridLayout 同时只能存在一种
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }

        // Takes the smaller of the two child counts so getChildAt never goes past either.
        final int count = Math.min(parent.getChildCount(), parent.getLayoutManager().getChildCount());
        for (int i = 0; i < count; i++) {
            // Adapter position of child i; a child with no adapter position gets no line.
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int itemViewType = parent.getAdapter().getItemViewType(position);
            // View types with no registered Padding get no line. Type 0 uses defaultPadding unless
            // it was replaced.
            Padding padding = mParam.paddingArray.get(itemViewType);
            // Skips the first startOffset adapter positions and the last endOffset visible
            // children. For example, with 6 children from position 0 and both offsets set to 1,
            // children 1 through 4 get a line.
            if (padding != null && position >= mParam.startOffset && count - i > mParam.endOffset) {
                // HORIZONTAL here means a horizontal line under each item, inset by left and right
                // padding. Otherwise a vertical line goes to the right of each item, inset by top
                // and bottom padding.
                if (mParam.orientation == RecyclerView.HORIZONTAL) {
                    drawHorizontalLine(c, parent, i, padding.left + parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight() - padding.right);
                } else {
                    drawVerticalLine(c, parent, i, padding.top + parent.getPaddingTop(), parent.getHeight() - parent.getPaddingBottom() - padding.bottom);
                }
            }
        }
    }

    private void drawHorizontalLine(Canvas c, RecyclerView parent, int index, int startOffset, int endOffset){
        View child = parent.getChildAt(index);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line starts just below the child's bottom margin and is as tall as the divider's
        // intrinsic height.
        final int top = child.getBottom() + lp.bottomMargin;
        final int bottom = top + mParam.divider.getIntrinsicHeight();

        mParam.divider.setBounds(startOffset, top, endOffset, bottom);
        mParam.divider.draw(c);
    }

    private void drawVerticalLine(Canvas c, RecyclerView parent, int index, int startOffset, int endOffset){
        View child = parent.getChildAt(index);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The line starts just right of the child's right margin and is as wide as the divider's
        // intrinsic width.
        final int left = child.getRight() + lp.rightMargin;
        final int right = left + mParam.divider.getIntrinsicWidth();
        mParam.divider.setBounds(left, startOffset, right, endOffset);
        mParam.divider.draw(c);
    }

    /**
     * reserves room for the divider unless item view offsets are ignored
     * @param outRect item view rect offset, outRect is the rect of this item view contain offset
     * @param view need calculate position
     * @param parent position calculated by parent
     * @param state more info of state
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // ignoreViewOffset defaults to true, so no room is reserved by default. The line then
        // overlaps whatever follows unless the item layout leaves space for it.
        if (!mParam.ignoreViewOffset) {
            if (mParam.orientation == RecyclerView.HORIZONTAL) {
                outRect.set(0, 0, 0, mParam.divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, mParam.divider.getIntrinsicWidth(), 0);
            }
        }
    }

    /**
     * Insets for the two ends of a line. left and right apply to HORIZONTAL lines, top and bottom
     * to the other orientation.
     */
    public static class Padding {
        int left;
        int top;
        int right;
        int bottom;

        public Padding(){}

        public Padding(int left){
            this.left = left;
        }

        public Padding(int left, int top, int right, int bottom){
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

    }

    public static class Builder {
        Param mParam = new Param();

        public Builder divider(Drawable divider){
            mParam.divider = divider;
            return this;
        }

        public Builder orientation(int orientation) {
            mParam.orientation = orientation;
            return this;
        }

        /**
         * left, top, right and bottom edit defaultPadding, which is only used for view type 0.
         * After addViewTypePadding(0, ...) replaces it, these edits no longer take effect.
         */
        public Builder left(int left){
            mParam.defaultPadding.left = left;
            return this;
        }

        public Builder top(int top){
            mParam.defaultPadding.top = top;
            return this;
        }

        public Builder right(int right){
            mParam.defaultPadding.right = right;
            return this;
        }

        public Builder bottom(int bottom){
            mParam.defaultPadding.bottom = bottom;
            return this;
        }

        public Builder addViewTypePadding(int viewType, Padding padding){
            mParam.paddingArray.put(viewType, padding);
            return this;
        }

        /**
         * determine which position need draw divider
         */
        public Builder startOffset(int offset){
            mParam.startOffset = offset;
            return this;
        }

        /**
         *
         * @param offset number of trailing visible items drawn without divider
         */
        public Builder endOffset(int offset){
            mParam.endOffset = offset;
            return this;
        }

        /**
         * 是否忽略已经定义过的 item view 偏移量
         */
        public Builder ignoreViewOffset(boolean ignore){
            mParam.ignoreViewOffset = ignore;
            return this;
        }


        public LinearLayoutDecoration build(){
            return new LinearLayoutDecoration(mParam);
        }

    }

    private static class Param {
        Padding defaultPadding = new Padding();
        SparseArray<Padding> paddingArray = new SparseArray<>();
        /**
         * A single Drawable serves every line. Its bounds are reset before each draw.
         */
        Drawable divider = ResUtils.getDrawable(R.drawable.recyclerview_divider);


        /**
         * Defaults: horizontal lines, every visible item gets one, and no space is reserved.
         */
        int orientation = RecyclerView.HORIZONTAL;
        int startOffset = 0;
        int endOffset = 0;
        boolean ignoreViewOffset = true;
        private Param(){
            // 当 viewType 为 0时，默认使用 default padding
            paddingArray.put(0, defaultPadding);
        }
    }

}
