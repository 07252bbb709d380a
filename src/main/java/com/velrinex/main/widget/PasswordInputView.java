/*
 * Draws a row of count boxes (six) with a filled dot for each digit entered, as a masked PIN
 * display with no text input of its own. Callers push digits with addResult, pop them with
 * removeResult and reset with clearResult, and each change invalidates the view so onDraw repaints
 * from mResults. Once the list holds count digits, ensureFinishInput joins them into a string for
 * the InputCallBack. Cell sizes are first guessed in init, then adjusted in onMeasure and set from
 * the real size in onSizeChanged.
 */
package com.velrinex.main.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;

/**
 * 数字密码
 */
public class PasswordInputView extends View {
    /*默认数字密码位数 6*/
    private int count = 6;
    //输入框的宽度
    private int mRectWidth;
    //输入框的高度
    private int mRectHeight;
    //数字的集合，最大也只能是6
    private ArrayList<Integer> mResults;
    //外层框画笔
    private Paint mBorderPaint;
    //数字画笔
    private Paint mDotPaint;
    //外层框颜色
    private int mBorderColor = Color.parseColor("#c0ccda");
    //数字颜色
    private int mDotColor = ResUtils.getColor(R.color.colorFontPrimary);

    //最外层的背景框
    private RectF mRoundRect;
    //最外层框的圆角弧度
    private int mRoundRadius;

    /**
     * Receives the joined digits when the row fills; while it is null, completion is silent.
     */
    private InputCallBack inputCallBack;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet atts) {
        this(context, atts, 0);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor reaches this before measuring, so the 30dp cell size set here is the
     * fallback onMeasure uses when neither side is exact.
     */
    void init() {
        float density = getResources().getDisplayMetrics().density;
        //设置可获得焦点
        setFocusable(true);
        //设置可触摸
        setFocusableInTouchMode(true);
        mResults = new ArrayList<>();

        //初始化默认输入框的宽高
        mRectWidth = mRectHeight = (int) (density * 30);
        //初始化最外层边框的画笔
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStrokeWidth(2);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);

        //初始化数字的绘制
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setStrokeWidth(3);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(mDotColor);

        //实例化最外层的背景框
        mRoundRect = new RectF();
        //最外层背景框的弧度默认
        mRoundRadius = 0;

    }

    /**
     * An AT_MOST (wrap_content) or UNSPECIFIED side is measured as -1 and derived from the other
     * side, which gives square cells. Height 50 gives width 300, width 360 gives height 60, and if
     * neither is known the view is 6 cells of 30dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        if (width == -1) {
            if (height != -1) {
                width = count * height;
                mRectHeight = height;
            } else {
                // Neither side is exact, so the current cell width is used: 30dp until
                // onSizeChanged replaces it with width / 6.
                width = count * mRectWidth;
                height = mRectHeight;
            }
        } else {
            if (height == -1) {
                // Integer division: a width of 361 gives cells and a height of 60.
                mRectHeight = height = width / count;

            }
        }

        // The result never exceeds a size that the parent bounds.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));

    }

    private int measureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        // Only an EXACTLY spec yields a size; AT_MOST and UNSPECIFIED return -1, so onMeasure
        // derives this side from the other.
        if (specMode != MeasureSpec.EXACTLY) {
            return -1;
        }
        return specSize;
    }

    /**
     * Applies the same rule as measureWidth to the spec passed in.
     */
    private int measureHeight(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        if (specMode != MeasureSpec.EXACTLY) {
            return -1;
        }
        return specSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cell width is always the width divided by six, whatever count holds, and the full height
        // becomes the cell height; a 360x60 view gives 60x60 cells.
        mRectWidth = w / 6;
        mRectHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() - 2;
        int height = getHeight() - 2;
        mRoundRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRoundRect, mRoundRadius, mRoundRadius, mBorderPaint);

        // 绘制中间的间隔线1~5
        int start;
        int end;

        // Draws count - 1 dividers at multiples of the cell width; with 60px cells they fall at x
        // = 60, 120, 180, 240 and 300.
        for (int i = 1; i < count; i++) {
            start = mRectWidth * i;
            end = start;

            canvas.drawLine(start, 0, end, height, mBorderPaint);
        }

        // The radius is a sixth of the smaller cell side, 10px for 60x60 cells; dot i is centred
        // at (i + 0.5) cell widths (30, 90, 150…) and halfway down the cell.
        int dotRadius = Math.min(mRectWidth, mRectHeight) / 6;
        // 绘制输入的密码圆点
        for (int i = 0; i < mResults.size(); i++) {
            float cx = (float) (mRectWidth * (i + 0.5));
            int cy = mRectHeight / 2;
            canvas.drawCircle(cx, cy, dotRadius, mDotPaint);
        }
    }

    /**
     * 设置监听
     */
    public void setInputCallBack(InputCallBack callBack) {
        this.inputCallBack = callBack;
    }

    /**
     * 清除输入的内容
     */
    public void clearResult() {
        // Clearing repaints the row but does not call the callback.
        mResults.clear();
        this.invalidate();
    }

    /**
     * 添加数字，只能是6位
     *
     * @param result
     */
    public void addResult(int result) {
        // Digits beyond count are dropped silently. The completion check runs only after a
        // successful add, so the callback fires once per fill until a digit is removed or the row
        // is cleared.
        if (mResults.size() < count) {
            mResults.add(result);
            this.invalidate();
            ensureFinishInput();
        }
    }

    /**
     * 删除数字
     */
    public void removeResult() {
        // Removing from an empty row does nothing, so extra backspaces leave the state unchanged.
        if (!mResults.isEmpty()) {
            mResults.remove(mResults.size() - 1);
            this.invalidate();
        }
    }

    /**
     * 确认是否完成输入
     */
    protected void ensureFinishInput() {
        // Each stored value is appended in decimal, so digits 1 to 6 give "123456". Nothing
        // happens below count or while no callback is set.
        if (mResults.size() == count) {
            if (inputCallBack != null) {
                StringBuilder builder = new StringBuilder();
                for (Integer result : mResults) {
                    builder.append(result);
                }
                inputCallBack.onInputFinish(builder.toString());
            }
        }
    }


    public interface InputCallBack {
        void onInputFinish(String result);
    }

}
