/*
 * Draws a row of cells with one filled dot per entered digit, and keeps the digits in a list that
 * callers fill through addResult, removeResult and clearResult. The view takes no key input
 * itself: digits come from outside, and each change redraws it. When the list reaches count
 * digits, the callback receives them joined into a string. onMeasure and onSizeChanged set the
 * cell width and height that onDraw uses to place the dividers and dots.
 */
package live.joinfit.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;

import live.joinfit.main.R;

/**
 * 描述：自定义密码输入框
 */
public class PasswordInputView extends View {
    private Paint mBorderPaint, mDotPaint;
    private int mBorderColor = Color.parseColor("#c0ccda");//边框颜色
    private int mDotColor = ResUtils.getColor(R.color.colorFontPrimary);//输入后的密码点颜色
    private int mRectWidth, mRectHeight;//输入框宽高
    private int mRoundRadius;//边角弧度
    /**
     * Number of digits; the full-input check and the divider loop both use it.
     */
    private int count = 6;//位数
    private RectF mRoundRect;//外边框
    private ArrayList<Integer> mResults;//存储输入后的密码值
    private InputCallBack inputCallBack;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        float scale = getResources().getDisplayMetrics().density;
        setFocusable(true);
        setFocusableInTouchMode(true);

        mResults = new ArrayList<>();
        // Default cell size of 30dp, used when both dimensions are wrap_content; at density 2 that
        // is 60px, so six cells measure 360 by 60.
        mRectWidth = mRectHeight = (int) (30 * scale);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);

        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStrokeWidth(3);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(mDotColor);

        mRoundRect = new RectF();
        mRoundRadius = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // -1 means AT_MOST (wrap_content) or UNSPECIFIED; EXACTLY returns the spec size.
        int widthMode = measureWidth(widthMeasureSpec);
        int heightMode = measureHeight(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 宽为wrap_content
        if (widthMode == -1) {
            if (heightMode != -1)//高不为wrap_content
            {
                // An exact height makes the cells square: a height of 90px gives a width of 540px
                // for six digits.
                widthSize = heightSize * count;
                mRectHeight = heightSize;
            } else//宽高均为wrap_content
            {
                widthSize = mRectWidth * count;
                heightSize = mRectHeight;
            }
        } else if (heightMode == -1) {
            // With an exact width and a wrapped height, a 360px width gives 60px-high cells.
            heightSize = widthSize / count;
            mRectHeight = heightSize;
        }
        // Never exceed a size that the parent bounds.
        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec),
                resolveSize(heightSize, heightMeasureSpec));
    }

    private int measureWidth(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode != MeasureSpec.EXACTLY) {
            return -1;
        } else {
            return size;
        }
    }

    private int measureHeight(int spec) {
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode != MeasureSpec.EXACTLY) {
            return -1;
        } else {
            return size;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cell width is the view width split into six; a 360px view gives 60px cells, so the
        // dividers fall at 60, 120 and so on.
        mRectWidth = w / 6;
        mRectHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two pixels come off the width and height so the 2px border stroke is not cut off at the
        // right and bottom edges.
        int w = getWidth() - ((int) 1 + 1);
        int h = getHeight() - ((int) 1 + 1);
        mRoundRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRoundRect, mRoundRadius, mRoundRadius, mBorderPaint);
        for (int i = 1; i < count; i++) {
            canvas.drawLine(i * mRectWidth, 0, i * mRectWidth, h, mBorderPaint);
        }
        // The dot radius is a sixth of the smaller cell side, e.g. 10px for 60px cells; dot m is
        // centred half a cell past m cells, so at 30, 90, 150 px.
        int radius = Math.min(mRectWidth, mRectHeight) / 6;
        for (int m = 0; m < mResults.size(); m++) {
            canvas.drawCircle((float) (mRectWidth * (m + 0.5)), mRectHeight / 2, radius, mDotPaint);
        }
    }

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearResult() {
        mResults.clear();
        invalidate();
    }

    public void addResult(int num) {
        // Digits beyond count are ignored, so the callback fires once per fill until removeResult
        // or clearResult shrinks the list.
        if (mResults.size() < count) {
            mResults.add(num);
            invalidate();
            ensureFinishInput();
        }
    }

    public void removeResult() {
        if (!mResults.isEmpty()) {
            mResults.remove(mResults.size() - 1);
            invalidate();
        }
    }

    protected void ensureFinishInput() {
        // Runs after every add, but only the addition that fills the list triggers the callback:
        // digits 1 to 6 arrive as "123456". With no callback set, the full list is just kept.
        if (mResults.size() == count) {
            if (inputCallBack != null) {
                StringBuilder builder = new StringBuilder();
                for (Integer item : mResults) {
                    builder.append(item);
                }
                inputCallBack.onInputFinish(builder.toString());
            }
        }
    }

    public interface InputCallBack {
        void onInputFinish(String password);
    }

}
