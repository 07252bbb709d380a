/*
 * Draws a thin divider-coloured line along the bottom of a horizontal LinearLayout, inset by start
 * and end offsets read from XML. The paint gets its colour and a default 0.5dp width at
 * construction, and the width is replaced if the layout supplies bdllDividerHeight.
 */
package com.telbelix.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telbelix.base.R;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

public class BottomDividerLinearLayout extends LinearLayout {

    private float mStartOffset;
    private float mEndOffset;
    private float mDividerSize = DisplayUtils.dp2px(0.5f);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomDividerLinearLayout(Context context) {
        this(context, null);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attr) {
        mPaint.setColor(ResUtils.getColor(R.color.divider));
        mPaint.setStrokeWidth(mDividerSize);
        // A LinearLayout skips onDraw by default, so drawing is turned on only for the orientation
        // onDraw handles. The orientation from XML has already been applied by the super
        // constructor at this point.
        if (getOrientation() == HORIZONTAL) {
            setWillNotDraw(false);
        }

        if (attr != null) {
            TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.BottomDividerLinearLayout);

            mStartOffset = ta.getDimension(R.styleable.BottomDividerLinearLayout_bdllLeftOffset, 0f);
            mEndOffset = ta.getDimension(R.styleable.BottomDividerLinearLayout_bdllRightOffset, 0f);
            mDividerSize = ta.getDimension(R.styleable.BottomDividerLinearLayout_bdllDividerHeight, mDividerSize);
            // The paint width was set before this attribute was read, so it is set again here to
            // pick up the new value.
            mPaint.setStrokeWidth(mDividerSize);
            ta.recycle();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (getOrientation() == HORIZONTAL) {
            // The line sits mDividerSize above the bottom and stops mDividerSize plus the end
            // offset short of the right edge. With height 100, width 500, size 2 and no offsets,
            // it runs from (0, 98) to (498, 98).
            canvas.drawLine(mStartOffset, getMeasuredHeight() - mDividerSize, getMeasuredWidth() - mDividerSize - mEndOffset, getMeasuredHeight() - mDividerSize, mPaint);
        }
    }
}
