/*
 * A custom view that draws a ring progress indicator inside the square that fits its padded
 * bounds. It draws a full background circle, then a progress arc, then the rounded-down percentage
 * in the centre. Colours, stroke width, text size and max come from XML attributes when given.
 * Progress and the two colours can also be set in code, and each setter calls invalidate(). mMax
 * is set only in the constructor, and setProgress clamps against it, so the max must be set in XML
 * before progress is set.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velrinex.main.R;
import com.telbelix.base.util.DisplayUtils;

/**
 * 环形进度条：底环、从顶部顺时针的进度弧和居中的百分比文字
 */
public class RingProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mRingColor = 0xFFE0E0E0;
    private int mRingProgressColor = 0xFF2E86DE;
    private int mTextColor = 0xFF2E86DE;
    /**
     * Converted to pixels when the field is initialised, so the default width is 3dp on any screen
     * density.
     */
    private float mRingWidth = DisplayUtils.dp2px(3);
    private float mTextSize;
    private int mMax = 100;
    private int mProgress;

    public RingProgressBar(Context context) {
        this(context, null);
    }

    public RingProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default text size is 12sp in pixels. It is set here because the resources it needs
        // are only available after super().
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        if (attrs != null) {
            // Each attribute falls back to the current field value when it is absent. recycle()
            // returns the shared TypedArray and must come after the last read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RingProgressBar);
            mRingColor = ta.getColor(R.styleable.RingProgressBar_rpbRingColor, mRingColor);
            mRingProgressColor = ta.getColor(R.styleable.RingProgressBar_rpbRingProgressColor, mRingProgressColor);
            mTextColor = ta.getColor(R.styleable.RingProgressBar_rpbTextColor, mTextColor);
            mRingWidth = ta.getDimension(R.styleable.RingProgressBar_rpbRingWidth, mRingWidth);
            mTextSize = ta.getDimension(R.styleable.RingProgressBar_rpbTextSize, mTextSize);
            mMax = ta.getInt(R.styleable.RingProgressBar_rpbMax, mMax);
            ta.recycle();
        }
        mRingPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(int progress) {
        // For example, with max 100 a value of 150 becomes 100 and a value of -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setRingProgressColor(@ColorInt int ringProgressColor) {
        mRingProgressColor = ringProgressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width to keep
        // the whole ring inside the square.
        float half = mRingWidth / 2;
        // The side of the square is the smaller padded dimension. For a 100×60 view with no
        // padding and a ring width of 6, the side is 60, the square is offset 20 from the left,
        // and the oval is (23,3)–(77,57).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);

        mRingPaint.setStrokeWidth(mRingWidth);
        mRingPaint.setColor(mRingColor);
        // The background circle is drawn first, so the progress arc paints over it.
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);
        // Checking mMax > 0 avoids dividing by zero and skips an empty arc when progress is zero.
        if (mMax > 0 && mProgress > 0) {
            mRingPaint.setColor(mRingProgressColor);
            // A start of -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
            // Progress 25 of 100 gives a sweep of 90 degrees, which ends at three o'clock.
            canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mRingPaint);
        }

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean places the glyphs'
        // vertical centre on the ring's centre.
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
        // Integer division rounds down, so progress 2 of 3 shows 66%.
        int percent = mMax > 0 ? mProgress * 100 / mMax : 0;
        canvas.drawText(percent + "%", mRect.centerX(), baseline, mTextPaint);
    }
}
