/*
 * Image view that paints a translucent black layer over its whole area after the image is drawn.
 * The layer's opacity comes from an XML float or from setDimmingValue at runtime.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velrinex.main.R;

public class DimmingImageView extends AppCompatImageView {

    private int mDimmingColor;
    /**
     * Opacity fraction, expected between 0 and 1. It is not clamped anywhere.
     */
    private float mDimmingValue = 0.4f;

    public DimmingImageView(Context context) {
        this(context, null);
    }

    public DimmingImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DimmingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs!=null){
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DimmingImageView);
            // 遮罩透明度
            mDimmingValue = ta.getFloat(0, mDimmingValue);
            ta.recycle();
        }
        // Alpha is the fraction times 255, truncated, so the default 0.4 gives 102.
        mDimmingColor = Color.argb((int) (mDimmingValue * 255), 0, 0, 0);
    }

    public void setDimmingValue(float value){
        mDimmingValue = value;
        mDimmingColor = Color.argb((int) (mDimmingValue * 255), 0, 0, 0);
        // invalidate schedules a redraw so the new color shows.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawColor fills the whole clip, padding included, not only the image bounds.
        canvas.drawColor(mDimmingColor);
    }
}
