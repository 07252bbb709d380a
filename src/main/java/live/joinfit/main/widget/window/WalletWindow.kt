/*
 * Full-width popup shown at the bottom of the window that opens phone verification for the payment
 * password, opens the bill list, or just closes. Showing it dims the activity to half, and every
 * dismissal clears the dim through the dismiss listener, whichever button causes it.
 */
package live.joinfit.main.widget.window

import android.support.v4.app.FragmentActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import live.joinfit.main.R
import live.joinfit.main.ui.v2.personal.wallet.BillListActivity
import live.joinfit.main.ui.v2.personal.wallet.VerifyPhoneActivity

class WalletWindow(activity: FragmentActivity, parent: View, private var hasPayPassword: Boolean) :
  BasePopupWindowKt(activity, parent) {

  private lateinit var mTvSetPayPassword: TextView

  init {
    // Runs after the base constructor has inflated contentView, so the lookups below find the
    // inflated layout.
    setup()
  }

  override fun getLayoutRes(): Int {
    return R.layout.pw_wallet
  }

  private fun setup() {
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT

    setOnDismissListener { setDimAmount(1f) }

    mTvSetPayPassword = contentView.findViewById(R.id.tv_set_pay_password)
    // This must follow the lookup above, because setHasPayPassword writes to the lateinit view.
    setHasPayPassword(hasPayPassword)
    mTvSetPayPassword.setOnClickListener {
      // The field is read at click time, so the click reflects the latest setHasPayPassword call.
      activity.startActivity(VerifyPhoneActivity.newIntent(hasPayPassword))
      dismiss()
    }
    contentView.findViewById<View>(R.id.tv_bill).setOnClickListener {
      activity.startActivity(BillListActivity.newIntent())
      dismiss()
    }
    contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
  }

  fun setHasPayPassword(hasPayPassword: Boolean) {
    this.hasPayPassword = hasPayPassword
    if (hasPayPassword) {
      mTvSetPayPassword.text = "修改支付密码"
    } else {
      mTvSetPayPassword.text = "设置支付密码"
    }
  }

  fun show() {
    showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    setDimAmount(0.5f)
  }
}
