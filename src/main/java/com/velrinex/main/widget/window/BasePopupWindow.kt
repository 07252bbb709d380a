/*
 * Gives a popup its content from the subclass layoutRes during construction and makes it
 * focusable, dismissable by outside touches and transparent-backed. Subclasses call setDimAmount
 * to darken the activity window behind the popup with one black drawable shared by all instances,
 * and call it with 1 to remove the dim.
 */
package com.velrinex.main.widget.window

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

abstract class BasePopupWindowKt(val activity: FragmentActivity,
                                 val parent: View)
    : PopupWindow(activity) {
    @get:LayoutRes
    abstract val layoutRes: Int

    private fun setup() {
        val view = LayoutInflater.from(activity).inflate(layoutRes, null, false)
        contentView = view
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun setDimAmount(dimAmount: Float) {
        val window = activity.window
        val decorView = window.decorView
        val rootView = decorView.rootView

        // A value of 1 clears every drawable from the root overlay, not only the dim one.
        if (dimAmount == 1f)
            rootView.overlay.clear()
        else {
            DIM_DRAWABLE.setBounds(0, 0, rootView.width, rootView.height)
            DIM_DRAWABLE.alpha = (dimAmount * 255).toInt()
            rootView.overlay.add(DIM_DRAWABLE)
        }
    }

    init {
        setup()
    }

    companion object {
        private val DIM_DRAWABLE by lazy { ColorDrawable(Color.BLACK) }
    }
}
