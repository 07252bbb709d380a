/*
 * Draws a button masked to a rounded rectangle. The radius comes from XML attributes at
 * construction, onSizeChanged rebuilds the mask path from it, and draw composites the normal
 * button through that path in an offscreen layer.
 */
package live.joinfit.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads
import live.joinfit.main.R

class RoundButton @JvmOverloads constructor(
    context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

  companion object {

    private val DST_IN = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
  }

  private var mRoundRadius = 0f

  private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val mRect = RectF()
  private val mPath = Path()

  init {
    init(attrs)
  }

  private fun init(attrs: AttributeSet?) {
    if (attrs != null) {
      val array = context.obtainStyledAttributes(attrs, R.styleable.RoundButton)
      mRoundRadius = array.getDimension(0, mRoundRadius)
      array.recycle()
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    mRect.set(0f, 0f, w.toFloat(), h.toFloat())

    mPath.reset()
    // A 100x40 view with radius 20 gives fully semicircular ends.
    mPath.addRoundRect(mRect, mRoundRadius, mRoundRadius, Path.Direction.CW)
  }

  override fun draw(canvas: Canvas?) {
    // The offscreen layer confines DST_IN to this button's own pixels; drawing straight onto the
    // parent's canvas would also erase what lies beneath.
    val i = canvas?.saveLayer(null, null)

    // Clip the drawn content to the rounded path
    mPaint.xfermode = DST_IN
    super.draw(canvas)
    // The paint's default opaque colour means DST_IN keeps destination pixels inside the path and
    // clears those outside it.
    canvas?.drawPath(mPath, mPaint)
    mPaint.xfermode = null

    canvas?.restoreToCount(i!!)
  }
}
