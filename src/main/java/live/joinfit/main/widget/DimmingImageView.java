/*
 * Draws an image and then fills the view with translucent black to darken it. The darkness comes
 * from an XML attribute or from setDimmingValue and is turned into an ARGB color on each change,
 * so onDraw only has to fill.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import live.joinfit.main.R;

public class DimmingImageView  extends AppCompatImageView {

    /**
     * Fraction of black opacity; the default 0.4 gives an alpha of 102.
     */
    private float mDimmingValue = 0.4f; // 变暗程度
    private int mDimmingColor;

    public DimmingImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( attrs);
    }

    public DimmingImageView(Context context) {
        this(context, null);
    }

    public DimmingImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DimmingImageView);
            // styleable index 0: dimming value
            mDimmingValue = a.getFloat(0, mDimmingValue);
            a.recycle();
        }

        // Alpha is the fraction times 255 with the cast cutting off decimals: 0.4 gives 102 and
        // 0.5 gives 127.
        mDimmingColor = Color.argb((int) (mDimmingValue * 255), 0,0,0);
    }

    public void setDimmingValue(float dimmingValue){
        mDimmingValue = dimmingValue;
        mDimmingColor = Color.argb((int) (mDimmingValue * 255), 0,0,0);
        // Forces a redraw so the new color shows at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the image, so the fill covers the whole visible canvas, padding included.
        canvas.drawColor(mDimmingColor);
    }
}
