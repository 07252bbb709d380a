/*
 * Screen for setting or changing the payment password by entering it twice. A custom keyboard
 * feeds digits into the PasswordInputView. When the input is complete, the callback installed by
 * the current step sends the result to the presenter. The presenter then moves the screen to step
 * 2, back to step 1, or to success or failure. Each step method replaces the input callback, so
 * the same input view sends its result to gotoStep2 in step 1 and to setPassword in step 2. The
 * isEdit flag only changes the heading text.
 */
package live.joinfit.main.ui.v2.personal.wallet

import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.transition.Slide
import android.support.transition.TransitionManager
import android.view.View
import android.widget.TextView

import com.telbelix.base.util.BaseUtils

import live.joinfit.main.R
import live.joinfit.main.base.BaseActivity
import live.joinfit.main.widget.AutoFitTextView
import live.joinfit.main.widget.PasswordInputView
import live.joinfit.main.widget.PasswordKeyboard
import live.joinfit.main.widget.RoundButton

class SetPasswordActivity : BaseActivity<SetPasswordContract.IPresenter>(), SetPasswordContract.IView {

    /**
     * initView reads this flag for the heading, so it has to be set from the intent before
     * initView runs.
     */
    private var mIsEdit: Boolean = false

    override fun initPreData(intent: Intent?) {
        super.initPreData(intent)
        // A missing extra defaults to false, which selects the "设置支付密码" heading.
        mIsEdit = intent!!.getBooleanExtra(KEY_IS_EDIT, false)
    }

    override fun getPresenter(): SetPasswordContract.IPresenter {
        return SetPasswordPresenter(this)
    }

    override fun initView() {
        val headTv: AutoFitTextView = findViewById(R.id.tv_head)
        headTv.text = if (mIsEdit) "修改支付密码" else "设置支付密码"

        val passwordInputView: PasswordInputView = findViewById(R.id.passwordInputView)
        // Tapping the input area shows the keyboard with a slide transition inside cl_container.
        passwordInputView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container), Slide())
                val keyboard: PasswordKeyboard = findViewById(R.id.passwordKeyboard)
                keyboard.visibility = View.VISIBLE
            }
        })
        val passwordKeyboard: PasswordKeyboard = findViewById(R.id.passwordKeyboard)
        passwordKeyboard.setOnKeyClickListener(object : PasswordKeyboard.OnKeyClickListener {
            override fun onHideClicked(view: View) {
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container), Slide())
                // The view passed in here is the keyboard itself, so hiding it closes the
                // keyboard.
                view.visibility = View.GONE
            }

            override fun onBackspaceClicked(view: View) {
                findViewById<PasswordInputView>(R.id.passwordInputView).removeResult()
            }

            override fun onNormalClicked(keyValue: String) {
                // Key values are parsed with toInt, so a key whose value is not a whole number
                // throws NumberFormatException.
                findViewById<PasswordInputView>(R.id.passwordInputView).addResult(keyValue.toInt())
            }

        })
    }

    /**
     * Called by the presenter at start and again after a mismatch. It clears the digits entered so
     * far and sends the next full entry to gotoStep2.
     */
    override fun whenSetPasswordStep1() {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container))
        val hint: TextView = findViewById(R.id.tv_password_title)
        hint.text = "请先设置支付密码，用于支付验证"
        findViewById<PasswordInputView>(R.id.passwordInputView).clearResult()
        findViewById<PasswordInputView>(R.id.passwordInputView).setInputCallBack(object : PasswordInputView.InputCallBack {
            override fun onInputFinish(result: String) {
                mPresenter.gotoStep2(result)
            }
        })
        val submitBtn: RoundButton = findViewById(R.id.btn_submit)
        submitBtn.text = "下一步"
    }

    override fun whenSetPasswordStep2() {
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.cl_container))
        val hint: TextView = findViewById(R.id.tv_password_title)
        hint.text = "请先再次设置支付密码，用于支付验证"
        // Clearing here makes the confirming entry start empty, even though the first entry filled
        // the same view.
        findViewById<PasswordInputView>(R.id.passwordInputView).clearResult()
        findViewById<PasswordInputView>(R.id.passwordInputView).setInputCallBack(object : PasswordInputView.InputCallBack {
            override fun onInputFinish(result: String) {
                mPresenter.setPassword(result)
            }
        })
        val submitBtn: RoundButton = findViewById(R.id.btn_submit)
        submitBtn.text = "完成"
    }

    /**
     * Only shows the message; on a mismatch the presenter also switches the screen back to step 1.
     */
    override fun whenSetPasswordFailed(msg: String) {
        showTips(msg)
    }

    override fun whenSetPasswordSuccess() {
        showTips("支付密码设置成功")
        // The screen closes only after the repository reports success.
        finish()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_wallet_password
    }

    companion object {

        private val KEY_IS_EDIT = "KEY_IS_EDIT"

        /**
         * Targets the activity by class name within the app's own package; the caller has to start
         * the intent.
         */
        fun newIntent(isEdit: Boolean): Intent {
            val intent = Intent()
            intent.setClassName(BaseUtils.getAppPackageName(), SetPasswordActivity::class.java.name)
            intent.putExtra(KEY_IS_EDIT, isEdit)
            return intent
        }
    }
}
