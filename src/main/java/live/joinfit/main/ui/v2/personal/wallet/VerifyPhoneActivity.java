/*
 * Collects an SMS verification code before the user sets or changes a payment password. The edit
 * flag from the intent picks the title and is passed on to the password screen. Digits come from
 * an in-layout PasswordKeyboard that appends to the code field. The presenter drives the code
 * button's countdown and the masked phone text, and a confirmed code opens the password screen and
 * closes this one.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.PasswordKeyboard;

/**
 * 短信验证界面
 */

public class VerifyPhoneActivity extends BaseActivity<VerifyPhoneContract.IPresenter>
        implements VerifyPhoneContract.IView {

    private static final String KEY_IS_EDIT = "IS_EDIT";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.et_verify)
    EditText mEtVerify;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.keyboard)
    PasswordKeyboard mPasswordKeyboard;

    /**
     * initView reads this flag for the title, so it has to be filled from the intent first.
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

        // A missing extra leaves the flag false, so setting a new password is the default flow.
        mIsEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
    }

    @Override
    protected void initView() {
        mTvHead.setText(mIsEdit ? "修改支付密码" : "设置支付密码");

        WidgetUtils.setEditTextNoSoftInput(mEtVerify);

        // The keyboard's hide button is hidden, and its callback below is left empty.
        mPasswordKeyboard.setHideButtonVisibility(false);
        mPasswordKeyboard.setOnKeyClickListener(new PasswordKeyboard.OnKeyClickListener() {
            @Override
            public void onNormalClicked(String key) {
                mEtVerify.append(key);
            }

            @Override
            public void onBackspaceClicked(View view) {
                int length = mEtVerify.length();
                // This guard keeps backspace on an empty field from calling delete(-1, 0).
                if (length > 0) {
                    // Removes the last character, so "1234" becomes "123"; setSelection then
                    // places the cursor after what remains.
                    mEtVerify.setText(mEtVerify.getText().delete(length - 1, length));
                    mEtVerify.setSelection(mEtVerify.length());
                }
            }

            @Override
            public void onHideClicked(View view) {
            }
        });
    }

    @Override
    protected VerifyPhoneContract.IPresenter getPresenter() {
        return new VerifyPhonePresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wallet_verify_phone;
    }

    @Override
    public void showTimeCountDown(String text) {
        mTvCode.setText(text);
    }

    @Override
    public void setGetVerifyButtonEnable(boolean enabled) {
        mTvCode.setEnabled(enabled);
        // Enabling also swaps in the retry label; when disabling, the text is left to
        // showTimeCountDown.
        if (enabled)
            mTvCode.setText(R.string.register_re_verify);
    }

    @Override
    public void showMaskedPhone(String maskedPhone) {
        mTvMobile.setText(maskedPhone);
    }

    @Override
    public void verifySuccess() {
        // Passes the same edit flag on and finishes, so going back from the password screen skips
        // this step.
        startActivity(SetPasswordActivity.Companion.newIntent(mIsEdit));
        finish();
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onClick(View view) {
        // tv_code requests a fresh code, and btn_next submits whatever is in the code field.
        switch (view.getId()) {
            case R.id.tv_code:
                mPresenter.getVerifyCode();
                break;

            case R.id.btn_next:
                mPresenter.verify(getString(mEtVerify));
                break;
        }
    }
}
