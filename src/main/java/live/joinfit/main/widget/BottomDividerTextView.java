/*
 * Paints a text view as usual and then a thin divider across its bottom, inset by start and end
 * offsets read from XML. Construction sets the paint's color and half-dp stroke and reads the
 * offsets; onDraw calls the superclass first, so the line is drawn over the text.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;

public class BottomDividerTextView extends AppCompatTextView {

    private int startOffset;
    private int endOffset;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dividerSize = DisplayUtils.dp2px(0.5f);

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BottomDividerTextView(Context context) {
        this(context, null);
    }

    public BottomDividerTextView(Context context, @Nullable AttributeSet attrs) {
        // Uses the platform text view style as the default, so a view made with two arguments gets
        // plain TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void init(Context context, @Nullable AttributeSet attrs){
        paint.setColor(ResUtils.getColor(R.color.colorDivider));
        paint.setStrokeWidth(dividerSize);

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomDividerTextView);
            int attrCount = a.getIndexCount();
            // Only attributes set in the XML are visited; an offset left unset stays 0.
            for (int i = 0; i < attrCount; i++){
                int attrId = a.getIndex(i);
                switch (attrId){
                    // styleable index of the start offset
                    case 3:
                        startOffset = a.getDimensionPixelSize(attrId, 0);
                        break;
                    // styleable index of the end offset
                    case 4:
                        endOffset = a.getDimensionPixelSize(attrId, 0);
                        break;
                    default:break;
                }
            }
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // y is the height minus the stroke width; the end x leaves the stroke width plus endOffset
        // free, so with width 600, stroke 2 and endOffset 20 the line spans from startOffset to
        // 578.
        canvas.drawLine(startOffset, getMeasuredHeight() - dividerSize, getMeasuredWidth() - dividerSize - endOffset, getMeasuredHeight() - dividerSize, paint);
    }
}
