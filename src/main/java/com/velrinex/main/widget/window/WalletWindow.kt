/*
 * Shows a full-width wallet menu at the bottom of the parent view with the window dimmed, offering
 * pay-password setup, the bill list and cancel. The hasPayPassword flag picks the password label
 * and is passed to the verify-phone screen; each action dismisses the popup, and dismissal removes
 * the dim.
 */
package com.velrinex.main.widget.window

import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velrinex.main.R
import com.velrinex.main.ui.v2.personal.wallet.BillListActivity
import com.velrinex.main.ui.v2.personal.wallet.VerifyPhoneActivity

class WalletWindow(activity: FragmentActivity, parent: View, private var hasPayPassword: Boolean)
    : BasePopupWindowKt(activity, parent) {

    private lateinit var mTvSetPayPassword: TextView

    /**
     * Runs after the base init has inflated contentView, so these lookups see the layout's views.
     */
    private fun setup() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setOnDismissListener { setDimAmount(1f) }
        mTvSetPayPassword = contentView.findViewById(R.id.tv_set_pay_password)
        setHasPayPassword(hasPayPassword)
        mTvSetPayPassword.setOnClickListener {
            activity.startActivity(VerifyPhoneActivity.newIntent(hasPayPassword))
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_bill).setOnClickListener {
            activity.startActivity(BillListActivity.newIntent())
            dismiss()
        }
        contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Needs mTvSetPayPassword bound by setup; the click handler reads the stored flag, so a later
     * call also changes the intent sent.
     */
    fun setHasPayPassword(hasPayPassword: Boolean) {
        this.hasPayPassword = hasPayPassword
        if (hasPayPassword)
            mTvSetPayPassword.text = "修改支付密码"
        else
            mTvSetPayPassword.text = "设置支付密码"
    }

    fun show() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        setDimAmount(0.5f)
    }

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.pw_wallet

    init {
        setup()
    }
}
