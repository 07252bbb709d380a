/*
 * Verifies the user's phone with an SMS code before the payment password is set or changed. The
 * code button asks the presenter for a code, and the presenter feeds a countdown back into that
 * button's text and enabled state. Digits reach the code field only from the on-screen keyboard,
 * and the next button hands them to the presenter. When the presenter confirms the code, the
 * screen opens the password screen with the same edit flag and closes.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.PasswordKeyboard;
import com.telbelix.base.util.BaseUtils;

/**
 * 验证手机号
 */
public class VerifyPhoneActivity extends BaseActivity<VerifyPhoneContract.IPresenter>
        implements VerifyPhoneContract.IView {

    /**
     * Extra key shared by newIntent and initPreData.
     */
    private static final String KEY_IS_EDIT = "IS_EDIT";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.password_keyboard)
    PasswordKeyboard mPasswordKeyboard;

    /**
     * Stays false, meaning set rather than change, when the extra is missing.
     */
    private boolean mIsEdit = false;

    public static Intent newIntent(boolean isEdit) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), VerifyPhoneActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_EDIT, isEdit);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // initView reads this flag for the title, so it relies on initPreData running before
        // initView.
        mIsEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
    }

    @Override
    protected void initView() {
        mTvHead.setText(mIsEdit ? "修改支付密码" : "设置支付密码");
        // The system keyboard is kept away, so input arrives only through the key listener below.
        WidgetUtils.setEditTextNoSoftInput(mEtVerify);
        mPasswordKeyboard.setHideButtonVisibility(false);
        mPasswordKeyboard.setOnKeyClickListener(new PasswordKeyboard.OnKeyClickListener() {
            @Override
            public void onBackspaceClicked(View view) {
                int len = mEtVerify.length();
                if (len > 0) {
                    // Drops the last character, e.g. "1234" becomes "123", and an empty field is
                    // left alone. Setting the text again moves the cursor, so it is put back at
                    // the end.
                    mEtVerify.setText(mEtVerify.getText().delete(len - 1, len));
                    mEtVerify.setSelection(mEtVerify.length());
                }
            }

            @Override
            public void onNormalClicked(String str) {
                // append always adds at the end of the text, whatever the cursor position.
                mEtVerify.append(str);
            }

            @Override
            public void onHideClicked(View view) {

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet_verify_phone;
    }

    @Override
    protected VerifyPhoneContract.IPresenter getPresenter() {
        return new VerifyPhonePresenter(this);
    }

    @Override
    public void verifySuccess() {
        // The edit flag is passed on so the password screen knows whether it is setting or
        // changing the password.
        startActivity(SetPasswordActivity.Companion.newIntent(mIsEdit));
        finish();
    }

    @Override
    public void showTimeCountDown(String time) {
        mTvCode.setText(time);
    }

    @Override
    public void setGetVerifyButtonEnable(boolean enable) {
        mTvCode.setEnabled(enable);
        // Once enabled, the re-send label replaces the countdown text; when disabled, the latest
        // countdown text stays.
        if (enable) mTvCode.setText(R.string.register_re_verify);
    }

    @Override
    public void showMaskedPhone(String phone) {
        mTvMobile.setText(phone);
    }

    /**
     * Both buttons share one handler, which chooses the action by the tapped view's id.
     */
    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                mPresenter.getVerifyCode();
                break;

            case R.id.btn_next:
                mPresenter.verify(getString(mEtVerify));
                break;

            default:
                break;
        }
    }
}
