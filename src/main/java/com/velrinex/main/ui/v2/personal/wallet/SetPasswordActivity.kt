/*
 * Hosts the two-step payment password screen, titled for editing or first-time setup from the
 * boolean extra that newIntent puts. initView connects a custom keyboard to the password field.
 * The presenter then drives the steps by calling the when-methods. Each step method clears the
 * field and installs a completion callback that sends the finished entry back to the presenter. On
 * success the screen shows a tip and closes itself.
 */
package com.velrinex.main.ui.v2.personal.wallet

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.transition.Slide
import android.support.transition.TransitionManager
import android.view.View
import android.widget.TextView

import com.velrinex.main.R
import com.velrinex.main.base.BaseActivity
import com.velrinex.main.widget.AutoFitTextView
import com.velrinex.main.widget.PasswordInputView
import com.velrinex.main.widget.PasswordKeyboard
import com.velrinex.main.widget.RoundButton
import com.telbelix.base.util.BaseUtils

class SetPasswordActivity : BaseActivity<SetPasswordContract.IPresenter>(), SetPasswordContract.IView {
    /**
     * Set from the KEY_IS_EDIT extra, defaulting to false when the extra is absent. initView uses
     * it only to choose the header title.
     */
    private var mIsEdit = false

    override fun initPreData(intent: Intent?) {
        super.initPreData(intent)
        mIsEdit = intent!!.getBooleanExtra(KEY_IS_EDIT, false)
    }

    override fun getPresenter(): SetPasswordContract.IPresenter {
        return SetPasswordPresenter(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_wallet_password
    }

    override fun initView() {
        findViewById<AutoFitTextView>(R.id.tv_head).text = if (mIsEdit) "修改支付密码" else "设置支付密码"

        // Tapping the field reveals the keyboard, and the Slide transition on the container
        // animates that visibility change.
        findViewById<PasswordInputView>(R.id.passwordInputView).setOnClickListener {
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container), Slide())
            findViewById<PasswordKeyboard>(R.id.passwordKeyboard).visibility = View.VISIBLE
        }

        findViewById<PasswordKeyboard>(R.id.passwordKeyboard).setOnKeyClickListener(object : PasswordKeyboard.OnKeyClickListener {
            override fun onNormalClicked(keyValue: String) {
                // Each key value is parsed as an integer, so the keyboard must deliver digit
                // strings. A non-numeric value would throw NumberFormatException.
                findViewById<PasswordInputView>(R.id.passwordInputView).addResult(Integer.parseInt(keyValue))
            }

            override fun onBackspaceClicked(view: View) {
                findViewById<PasswordInputView>(R.id.passwordInputView).removeResult()
            }

            override fun onHideClicked(view: View) {
                // Hiding uses the same Slide transition as the reveal in the field's click
                // handler.
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container), Slide())
                view.visibility = View.GONE
            }

        })

    }


    override fun whenSetPasswordStep1() {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container))
        findViewById<TextView>(R.id.tv_password_title).text = "请先设置支付密码，用于支付验证"
        // The field is cleared before the new callback is installed, so returning here after a
        // mismatch starts the first entry from empty.
        findViewById<PasswordInputView>(R.id.passwordInputView).clearResult()
        // The callback is replaced at each step, so the same field's completion goes to gotoStep2
        // here and to setPassword in step 2.
        findViewById<PasswordInputView>(R.id.passwordInputView).setInputCallBack(object : PasswordInputView.InputCallBack {
            override fun onInputFinish(s: String) {
                mPresenter.gotoStep2(s)
            }
        })
        findViewById<RoundButton>(R.id.btn_submit).text = "下一步"
    }

    override fun whenSetPasswordStep2() {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container))
        findViewById<TextView>(R.id.tv_password_title).text = "请先再次设置支付密码，用于支付验证"
        // Clearing drops the first entry so the confirmation is typed fresh, while the presenter
        // keeps the first value.
        findViewById<PasswordInputView>(R.id.passwordInputView).clearResult()
        findViewById<PasswordInputView>(R.id.passwordInputView).setInputCallBack(object : PasswordInputView.InputCallBack {
            override fun onInputFinish(s: String) {
                mPresenter.setPassword(s)
            }
        })
        findViewById<RoundButton>(R.id.btn_submit).text = "完成"

    }

    override fun whenSetPasswordFailed(msg: String) {
        showTips(msg)
    }

    override fun whenSetPasswordSuccess() {
        showTips("支付密码设置成功")
        // The screen closes right after the tip, whereas a failure only shows its message and
        // keeps the screen open.
        finish()
    }

    companion object {
        private const val KEY_IS_EDIT = "KEY_IS_EDIT"

        /**
         * Targets this class by name within the app package and sets the flag that initPreData
         * reads back.
         */
        fun newIntent(isEdit: Boolean) = Intent().apply {
            setClassName(BaseUtils.getAppPackageName(), SetPasswordActivity::class.java.name)
            putExtra(KEY_IS_EDIT, isEdit)
        }
    }
}
