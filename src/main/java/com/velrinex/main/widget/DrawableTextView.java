/*
 * Text view whose left, top, right and bottom compound drawables and their sizes come from its own
 * XML attributes. init reads each drawable and picks a size from the attribute or from the
 * drawable's larger intrinsic side. It then sizes each drawable with setupBounds and only after
 * that passes all four to setCompoundDrawables. Without attributes, no drawables are set.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.velrinex.main.R;

public class DrawableTextView extends AppCompatTextView {

    private int mLeftSize;
    private int mRightSize;
    private int mTopSize;
    private int mBottomSize;
    private boolean mKeepRatio = true;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
            // styleable indices: left, top, right, bottom drawables
            Drawable left = ta.getDrawable(3);
            Drawable top = ta.getDrawable(7);
            Drawable right = ta.getDrawable(5);
            Drawable bottom = ta.getDrawable(0);

            // styleable indices: left, top, right, bottom sizes and keep-ratio flag
            mLeftSize = ta.getDimensionPixelOffset(4, left != null ? Math.max(left.getIntrinsicWidth(), left.getIntrinsicHeight()) : mLeftSize);
            // Each size falls back to the drawable's larger intrinsic dimension, so a 24 by 16
            // icon with no size attribute gets 24. With no drawable, the size stays 0.
            mTopSize = ta.getDimensionPixelOffset(8, top != null ? Math.max(top.getIntrinsicWidth(), top.getIntrinsicHeight()) : mTopSize);
            mRightSize = ta.getDimensionPixelOffset(6, right != null ? Math.max(right.getIntrinsicWidth(), right.getIntrinsicHeight()) : mRightSize);
            mBottomSize = ta.getDimensionPixelOffset(1, bottom != null ? Math.max(bottom.getIntrinsicWidth(), bottom.getIntrinsicHeight()) : mBottomSize);
            // The keep-ratio flag must be read before the setupBounds calls below, which consult
            // it.
            mKeepRatio = ta.getBoolean(2, mKeepRatio);

            setupBounds(left, mLeftSize);
            setupBounds(top, mTopSize);
            setupBounds(right, mRightSize);
            setupBounds(bottom, mBottomSize);
            // setCompoundDrawables uses the bounds set above. A drawable with no size attribute
            // keeps its own size.
            setCompoundDrawables(left, top, right, bottom);

            ta.recycle();
        }
    }

    /**
     * When keeping the ratio, size becomes the longer side. Example: a 40 by 20 drawable with size
     * 30 is wide with ratio 2.0, so height becomes 15 and the bounds are 30 by 15. A 20 by 40
     * drawable has ratio 0.5, so width becomes 15 and the bounds are 15 by 30. A square drawable
     * stays 30 by 30.
     */
    private void setupBounds(Drawable drawable, int size) {
        if (drawable != null) {
            int width = size;
            int height = size;
            if (mKeepRatio) {
                boolean isLong = drawable.getIntrinsicWidth() > drawable.getIntrinsicHeight();
                double ratio = drawable.getIntrinsicWidth() * 1.0 / drawable.getIntrinsicHeight();
                if (isLong) {
                    height = (int) (height / ratio);
                } else {
                    width = (int) (width * ratio);
                }
            }
            drawable.setBounds(0, 0, width, height);
        }
    }
}
