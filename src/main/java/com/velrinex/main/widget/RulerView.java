/*
 * A horizontal ruler view that scrolls its scale under a fixed centre indicator. mValue is the
 * single state shared by the setters, touch handling and drawing. Every change goes through
 * setValueInternal, which clamps the value, redraws and notifies only when asked and when the
 * value actually changed. While dragging the value moves fractionally, and on release it snaps to
 * the nearest whole unit. Only the ticks within half the width plus one tick spacing of the centre
 * are drawn.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velrinex.main.R;
import com.telbelix.base.util.DisplayUtils;

/**
 * 水平刻度尺：每个单位一条刻度，每10个单位一条长刻度并标数字；中间的指示线对准当前值，
 * 左右拖动改变数值，松手时取整。禁用(setEnabled(false))时不响应拖动。
 */
public class RulerView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mLineColor = 0xFFBDBDBD;
    private int mIndicatorColor = 0xFF2E86DE;
    /**
     * 相邻刻度的间距
     */
    private float mLineSpace = DisplayUtils.dp2px(8);

    private float mMinValue = 0;
    private float mMaxValue = 100;
    /**
     * A double, so dragging can hold fractional positions between ticks until release.
     */
    private double mValue = 0;

    /**
     * The X of the previous touch event. Each move applies only the distance since that event.
     */
    private float mLastX;
    private OnValueChangeListener mOnValueChangeListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int textColor = 0xFF757575;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
            mLineColor = ta.getColor(R.styleable.RulerView_rvLineColor, mLineColor);
            mIndicatorColor = ta.getColor(R.styleable.RulerView_rvIndicatorColor, mIndicatorColor);
            mLineSpace = ta.getDimension(R.styleable.RulerView_rvLineSpace, mLineSpace);
            textColor = ta.getColor(R.styleable.RulerView_rvTextColor, textColor);
            textSize = ta.getDimension(R.styleable.RulerView_rvTextSize, textSize);
            ta.recycle();
        }
        mLinePaint.setStrokeWidth(DisplayUtils.dp2px(1));
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * This clamps the current value into the new range without notifying the listener. If min
     * exceeds max, the value becomes min.
     */
    public void setMinValue(float minValue) {
        mMinValue = minValue;
        setValueInternal(mValue, false);
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        setValueInternal(mValue, false);
    }

    /**
     * Clamped to the range; the listener is told.
     */
    public void setValue(double value) {
        setValueInternal(value, true);
    }

    public double getValue() {
        return mValue;
    }

    /**
     * The new listener is told the current value at once, so a label bound to it shows the
     * value set before.
     */
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mOnValueChangeListener = listener;
        if (listener != null) {
            listener.onChange(mValue);
        }
    }

    /**
     * invalidate() runs even when nothing changed. The listener hears only real changes when
     * notify is set, so the repeated snaps on release produce no duplicate callbacks.
     */
    private void setValueInternal(double value, boolean notify) {
        double clamped = Math.max(mMinValue, Math.min(mMaxValue, value));
        boolean changed = clamped != mValue;
        mValue = clamped;
        invalidate();
        if (notify && changed && mOnValueChangeListener != null) {
            mOnValueChangeListener.onChange(mValue);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when disabled lets the touch go to views underneath or parents.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // This stops a scrolling parent from taking over the horizontal drag. It is
                // released again on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                // Dragging right moves the scale right, so the value under the indicator drops.
                setValueInternal(mValue - dx / mLineSpace, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, 42.6 snaps to 43. Cancel also snaps, so the value never stays
                // fractional after a gesture ends.
                setValueInternal(Math.round(mValue), true);
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        float shortLine = height / 4;
        float longLine = height / 2;

        mLinePaint.setColor(mLineColor);
        // Only the ticks that fit on screen are drawn.
        int half = (int) (centerX / mLineSpace) + 1;
        int first = (int) Math.max(Math.ceil(mMinValue), Math.floor(mValue) - half);
        int last = (int) Math.min(Math.floor(mMaxValue), Math.ceil(mValue) + half);
        for (int v = first; v <= last; v++) {
            // The tick's offset from the centre is its distance from the current value in units
            // times the spacing. Tick 24 at value 50.3 falls at about -10px, just off the left
            // edge.
            float x = (float) (centerX + (v - mValue) * mLineSpace);
            // Every tenth value, including 0 and negative multiples of 10, gets a long tick and a
            // label.
            boolean major = v % 10 == 0;
            canvas.drawLine(x, 0, x, major ? longLine : shortLine, mLinePaint);
            if (major) {
                // The label baseline sits one text height plus 4dp below the long tick, so the
                // text clears it.
                canvas.drawText(String.valueOf(v), x, longLine + mTextPaint.getTextSize() + DisplayUtils.dp2px(4), mTextPaint);
            }
        }

        // The indicator is drawn last so it lies over the ticks. It reaches an eighth of the
        // height past a long tick.
        mLinePaint.setColor(mIndicatorColor);
        canvas.drawLine(centerX, 0, centerX, longLine + shortLine / 2, mLinePaint);
    }

    public interface OnValueChangeListener {
        void onChange(double value);
    }
}
