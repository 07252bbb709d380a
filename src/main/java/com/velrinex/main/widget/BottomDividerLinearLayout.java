/*
 * Draws a thin divider-colored line along the bottom edge of a horizontal LinearLayout, inset by
 * start and end offsets read from XML. The constructor fixes the line thickness at 0.5 dp and
 * prepares the paint before init reads the attributes. onDraw then uses those fields on every
 * pass.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.velrinex.main.R;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

/**
 * 底部带分割线的LinearLayout，只在水平方向时绘制分割线
 */
public class BottomDividerLinearLayout extends LinearLayout {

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

    public BottomDividerLinearLayout(Context context) {
        this(context, null);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dividerSize = DisplayUtils.dp2px(0.5f);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        paint.setColor(ResUtils.getColor(R.color.colorDivider));
        paint.setStrokeWidth(dividerSize);
        // ViewGroups skip onDraw by default. Drawing is switched on only when the layout is
        // horizontal at construction, so a vertical layout never reaches the line in onDraw.
        if (getOrientation() == HORIZONTAL) {
            setWillNotDraw(false);
        }

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomDividerLinearLayout);
            // getIndexCount and getIndex cover only attributes actually set in XML, so an offset
            // that is not given stays 0.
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
            // recycle hands the TypedArray back to the framework, so it must not be read after
            // this.
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getOrientation() == HORIZONTAL) {
            // The line sits dividerSize above the bottom so the stroke stays inside the view, and
            // the right end also pulls in by dividerSize. Example: width 1080, dividerSize 2,
            // startOffset 32 and endOffset 0 give a line from x 32 to 1078.
            canvas.drawLine(startOffset, getMeasuredHeight() - dividerSize, getMeasuredWidth() - dividerSize - endOffset, getMeasuredHeight() - dividerSize, paint);
        }
    }
}
