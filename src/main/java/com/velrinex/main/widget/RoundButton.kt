/*
 * Draws a button whose content is clipped to a rounded rectangle. The radius comes from the
 * RoundButton styleable. onSizeChanged rebuilds a path covering the view at that radius. draw then
 * renders the normal button into an offscreen layer and masks it with that path.
 */
package com.velrinex.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet

import com.velrinex.main.R

class RoundButton : AppCompatButton {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    companion object {
        private val DST_IN = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    private var mRoundRadius = 0F
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mRect = RectF()

    private val mPath = Path()

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton)
            // Index 0 is the first attribute in the RoundButton styleable. With no attrs or no
            // value set, the radius stays 0, giving square corners.
            mRoundRadius = typedArray.getDimension(0, mRoundRadius)
            typedArray.recycle()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The mask is w by h, starting at the view's origin regardless of padding. For example,
        // w 100 spans 0 to 100.
        mRect.set(0F, 0F, w.toFloat(), h.toFloat())
        mPath.reset()
        mPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas?) {
        // The offscreen layer confines the DST_IN mask to the button's own pixels rather than to
        // what is already on the canvas below.
        val count = canvas?.saveLayer(null, null)

        // Clip the drawn button to the rounded rect by masking it with DST_IN
        mPaint.xfermode = DST_IN
        super.draw(canvas)
        // DST_IN keeps each button pixel only where the path is drawn, so the corners outside it
        // become transparent.
        canvas?.drawPath(mPath, mPaint)
        mPaint.xfermode = null

        // count is null only when canvas is null, so the layer is composited back only when one
        // was saved.
        if (count != null) {
            canvas?.restoreToCount(count)
        }
    }


}
