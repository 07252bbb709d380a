/*
 * Base popup that inflates a subclass-supplied layout as its content and makes itself focusable
 * and dismissable by outside touches. It can also dim the host activity through the decor root
 * view's overlay.
 */
package live.joinfit.main.widget.window

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

@Suppress("LeakingThis")
abstract class BasePopupWindowKt(val activity: FragmentActivity, val parent: View) : PopupWindow(activity) {

  companion object {

    /**
     * A single drawable is shared by every popup; each dim call rewrites its bounds and alpha.
     */
    private val DIM_DRAWABLE by lazy { ColorDrawable(Color.BLACK) }
  }

  /**
   * getLayoutRes runs from this base constructor, before any subclass property is initialized, so
   * implementations must not read subclass state.
   */
  init {
    setup()
  }

  @LayoutRes
  abstract fun getLayoutRes(): Int

  private fun setup() {
    contentView = LayoutInflater.from(activity).inflate(getLayoutRes(), null, false)

    isFocusable = true
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    isOutsideTouchable = true
  }

  fun setDimAmount(amount: Float) {
    val rootView = activity.window.decorView.rootView
    if (amount == 1f) {
      rootView.overlay.clear()
    } else {
      DIM_DRAWABLE.setBounds(0, 0, rootView.width, rootView.height)
      // For amount 0.5 this gives alpha (255 * 0.5).toInt() = 127.
      DIM_DRAWABLE.alpha = (0xff * amount).toInt()
      rootView.overlay.add(DIM_DRAWABLE)
    }
  }
}
