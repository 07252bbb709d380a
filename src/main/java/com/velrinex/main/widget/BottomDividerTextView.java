/*
 * Text view that draws a thin divider-colored line across its bottom, on top of the normal text
 * drawing, inset by start and end offsets from XML. The constructor fixes the 0.5 dp thickness and
 * the paint before init reads the offsets. onDraw uses these on each pass without checking any
 * orientation.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.velrinex.main.R;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

/**
 * 底部绘制分割线（水平方向）的TextView，只支持在水平方向布置此View来使用
 */
public class BottomDividerTextView extends AppCompatTextView {

    private Paint paint;
    /**
     * 分割线宽度
     */
    private float dividerSize;

    /**
     * 开始偏移量
     */
    private int startOffset;

    /**
     * 结束偏移量
     */
    private int endOffset;

    public BottomDividerTextView(Context context) {
        this(context, null);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle instead of 0 keeps the theme's default text view styling when the
        // view is inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        dividerSize = DisplayUtils.dp2px(0.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        paint.setColor(ResUtils.getColor(R.color.colorDivider));
        paint.setStrokeWidth(dividerSize);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomDividerTextView);
            // Only attributes actually set in XML are visited, so an unset offset stays 0.
            int indexCount = ta.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = ta.getIndex(i);
                switch (index) {
                    case 3: // 开始偏移量
                        startOffset = ta.getDimensionPixelSize(index, 0);
                        break;
                    case 4: // 结束偏移量
                        endOffset = ta.getDimensionPixelSize(index, 0);
                        break;
                    default:
                        break;
                }
            }
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first and the line after it, so the line ends up on top where they
        // meet.
        super.onDraw(canvas);

        // Example: with height 60 and dividerSize 2, the line runs at y 58 from startOffset to the
        // width minus 2 minus endOffset.
        canvas.drawLine(startOffset, getMeasuredHeight() - dividerSize, getMeasuredWidth() - dividerSize - endOffset, getMeasuredHeight() - dividerSize, paint);
    }
}
