/*
 * Adds even spacing between items of a LinearLayoutManager list, leaving a leading run and a
 * trailing run of adapter positions without space. The spacing is given in dp and converted to
 * pixels once, and getItemOffsets chooses top and bottom or left and right spacing from the
 * manager's orientation.
 */
package live.joinfit.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telbelix.base.util.DisplayUtils;

public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;

    // 开始添加偏移的 item 位置
    private int mStartOffset;

    // 结束添加偏移的 item 位置
    private int mEndOffset;


    public LinearSpaceItemDecoration(int dp){
        this(dp, 0, 0);
    }

    /**
     * @param space 单位 dp
     * @param startOffset 开始添加偏移的 item 位置
     * @param endOffset 结束添加偏移的 item 位置
     */
    public LinearSpaceItemDecoration(int space, int startOffset, int endOffset){
        // Converted once here; the stored value is in pixels.
        this.mSpace = DisplayUtils.dp2px(space);
        this.mStartOffset = startOffset;
        this.mEndOffset = endOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Lists using any other layout manager get no spacing at all.
        if (!(lm instanceof LinearLayoutManager)) return;

        int orientation = ((LinearLayoutManager) lm).getOrientation();

        int mPosition = parent.getChildAdapterPosition(view);
        // Index counted from the first spaced item: with startOffset 1, position 0 gives -1 and is
        // skipped, and position 1 gives 0.
        int count = parent.getChildAdapterPosition(view) - mStartOffset;


        // The trailing limit counts from the adapter size: 10 items with endOffset 2 leave
        // positions 8 and 9 without space.
        if (count < 0 || mPosition >= parent.getAdapter().getItemCount() - mEndOffset) return;

        if (orientation == RecyclerView.VERTICAL) {
            // Only the first spaced item gets space before it, and every spaced item gets space
            // after it, so each gap between items is one space wide, not two.
            if (count == 0) {
                outRect.top = mSpace;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = mSpace;
        } else { // RecyclerView.HORIZONTAL
            if (count == 0) {
                outRect.left = mSpace;
            } else {
                outRect.left = 0;
            }
            outRect.right = mSpace;
        }
    }
}
