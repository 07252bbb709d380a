/*
 * A text view that draws a bottom divider after its text, with offsets and thickness taken from
 * bdtv attributes and a default thickness of 0.5dp. Unlike the LinearLayout variant, it draws in
 * every orientation because a TextView already runs onDraw.
 */
package com.telbelix.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telbelix.base.R;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

public class BottomDividerTextView extends AppCompatTextView {

    private float mStartOffset;
    private float mEndOffset;
    private float mDividerSize = DisplayUtils.dp2px(0.5f);
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomDividerTextView(Context context) {
        this(context, null);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text appearance when only attributes are
        // given.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(@Nullable AttributeSet attr) {
        mPaint.setColor(ResUtils.getColor(R.color.divider));
        mPaint.setStrokeWidth(mDividerSize);

        if (attr != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attr, R.styleable.BottomDividerTextView);
            mStartOffset = ta.getDimension(R.styleable.BottomDividerTextView_bdtvLeftOffset, 0f);
            mEndOffset = ta.getDimension(R.styleable.BottomDividerTextView_bdtvRightOffset, 0f);
            mDividerSize = ta.getDimension(R.styleable.BottomDividerTextView_bdtvDividerHeight, mDividerSize);
            // The paint width was set from the default before this attribute was read, so it is
            // applied again here.
            mPaint.setStrokeWidth(mDividerSize);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the line is painted over it wherever they overlap.
        super.onDraw(canvas);
        canvas.drawLine(mStartOffset, getMeasuredHeight() - mDividerSize, getMeasuredWidth() - mDividerSize - mEndOffset, getMeasuredHeight() - mDividerSize, mPaint);
    }
}
