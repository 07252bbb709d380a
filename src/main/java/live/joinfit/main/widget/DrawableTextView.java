/*
 * Lets a text view show compound drawables at sizes set in XML rather than their intrinsic sizes.
 * Construction reads up to four drawables and a size for each, sets their bounds in setupBounds,
 * keeping the aspect ratio unless told not to, and installs them. With no attributes nothing is
 * read or installed.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import live.joinfit.main.R;

public class DrawableTextView extends AppCompatTextView {

    // 图标大小
    private int mLeftSize;
    /**
     * Sizes in pixels; with ratio kept each one applies to the drawable's longer side, otherwise
     * to both sides.
     */
    private int mTopSize;
    private int mRightSize;
    private int mBottomSize;

    // 图标是否固定宽高比
    private boolean mKeepRatio = true;

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public DrawableTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableTextView);

            // styleable indices of the left, top, right and bottom drawables
            Drawable left = a.getDrawable(3);
            Drawable top = a.getDrawable(7);
            Drawable right = a.getDrawable(5);
            Drawable bottom = a.getDrawable(0);

            // 此时若 attr 未定义属性，则 size 为默认大小
            mLeftSize = a.getDimensionPixelOffset(4, left != null ? Math.max(left.getIntrinsicWidth(), left.getIntrinsicHeight()) : mLeftSize);
            mTopSize = a.getDimensionPixelOffset(8, top != null ? Math.max(top.getIntrinsicWidth(), top.getIntrinsicHeight()) : mTopSize);
            mRightSize = a.getDimensionPixelOffset(6, right != null ? Math.max(right.getIntrinsicWidth(), right.getIntrinsicHeight()) : mRightSize);
            mBottomSize = a.getDimensionPixelOffset(1, bottom != null ? Math.max(bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight()) : mBottomSize);

            // Must be read before setupBounds runs, because setupBounds reads this flag.
            mKeepRatio = a.getBoolean(2, mKeepRatio);

            setupBounds(left, mLeftSize);
            setupBounds(top, mTopSize);
            setupBounds(right, mRightSize);
            setupBounds(bottom, mBottomSize);

            // setCompoundDrawables draws each drawable within the bounds set above rather than at
            // its intrinsic size.
            setCompoundDrawables(left, top, right, bottom);
            a.recycle();
        }
    }

    private void setupBounds(Drawable drawable, int drawableSize) {
        if (drawable != null) {
            final int height;
            final int width;
            if (mKeepRatio) {
                // The requested size goes to the longer side. Example: intrinsic 40x20 with size
                // 30 gives ratio 2, width 30 and height 15; a square image takes the else branch
                // with ratio 1.
                boolean isWidth = drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight() ? true : false;
                final double ratio = drawable.getIntrinsicWidth() * 1.0 / drawable.getIntrinsicHeight();

                if (isWidth) {
                    height = (int) (drawableSize / ratio);
                    width = drawableSize;
                } else {
                    height = drawableSize;
                    width = (int) (drawableSize * ratio);
                }

            } else {
                height = drawableSize;
                width = drawableSize;
            }

            // Bounds start at the origin; the text view decides where the drawable is placed.
            drawable.setBounds(0, 0, width, height);
        }
    }
}
