/*
 * Draws a thin divider along the bottom edge of a horizontal linear layout, inset by start and end
 * offsets read from XML. Construction sets up the paint with the divider color and a half-dp
 * stroke, turns on drawing for horizontal layouts and reads the offsets. onDraw then places the
 * line from the measured size.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;

public class BottomDividerLinearLayout extends LinearLayout {

    /**
     * Stroke width in pixels, half a dp converted by DisplayUtils; also used to lift the line off
     * the bottom edge.
     */
    private float dividerSize = DisplayUtils.dp2px(0.5f);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int startOffset;
    private int endOffset;

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BottomDividerLinearLayout(Context context) {
        this(context, null);
    }

    public BottomDividerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        paint.setColor(ResUtils.getColor(R.color.colorDivider));
        paint.setStrokeWidth(dividerSize);
        // A LinearLayout skips onDraw by default; drawing is turned on only if the orientation is
        // horizontal at construction, so switching to horizontal later leaves the divider undrawn.
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            setWillNotDraw(false);
        }
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomDividerLinearLayout);
            int attrCount = a.getIndexCount();
            // Only attributes present in the XML are visited, so an offset left unset stays 0.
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
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            // super.onDraw is not called. The line's y is the height minus the stroke width, and
            // its end sits the stroke width plus endOffset before the right edge; with width 1080,
            // stroke 2 and endOffset 32 it ends at x 1046.
            canvas.drawLine(startOffset, getMeasuredHeight() - dividerSize, getMeasuredWidth() - dividerSize - endOffset, getMeasuredHeight() - dividerSize, paint);
        }
    }
}
