/*
 * A payment-password popup in which an on-screen number keyboard feeds digits into a password
 * view. The caller receives the result through setInputCallBack. ButterKnife binds the fields and
 * the close and forget-password clicks during initView, which runs inside the base constructor.
 * Input is cleared through clear, when forget-password is tapped, and on dismissal once a dismiss
 * listener has been set.
 */
package com.velrinex.main.widget.window;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.ui.v2.personal.wallet.VerifyPhoneActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.widget.PasswordInputView;
import com.velrinex.main.widget.PasswordKeyboard;

public class QueryPayWindow extends BasePopupWindow {

    @BindView(R.id.pv_password)
    PasswordInputView mPasswordInputView;

    @BindView(R.id.pw_keyboard)
    PasswordKeyboard mPasswordKeyboard;

    public QueryPayWindow(Activity activity, View anchorView) {
        super(activity, R.layout.pw_query_pay, anchorView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        // Binding happens here, inside the base constructor, which is why the bound fields carry
        // no initializers; the keyboard setup below needs them already set.
        ButterKnife.bind(this, getContentView());
        setAnimationStyle(R.style.AnimSlideBottom);

        mPasswordKeyboard.setHideButtonVisibility(false);
        mPasswordKeyboard.setOnKeyClickListener(new PasswordKeyboard.OnKeyClickListener() {
            @Override
            public void onNormalClicked(String value) {
                // Each key's label is parsed to an int and appended; backspace drops the last
                // entry.
                mPasswordInputView.addResult(ConvertUtils.parseInt(value));
            }

            @Override
            public void onBackspaceClicked(View view) {
                mPasswordInputView.removeResult();
            }

            @Override
            public void onHideClicked(View view) {
                // 功能键关闭，忽略
            }
        });
    }

    public void setInputCallBack(PasswordInputView.InputCallBack callBack) {
        mPasswordInputView.setInputCallBack(callBack);
    }

    @Override
    public void setOnDismissListener(final PopupWindow.OnDismissListener onDismissListener) {
        // Clearing happens only through this wrapper, so without a call to setOnDismissListener a
        // dismissed popup keeps its digits until clear is called.
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 关闭时清空密码
                mPasswordInputView.clearResult();
                onDismissListener.onDismiss();
            }
        });
    }

    public void clear() {
        mPasswordInputView.clearResult();
    }

    public void show() {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.ib_close, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                dismiss();
                break;

            case R.id.tv_forget:
                // The input is wiped before the phone-verification screen opens; the popup itself
                // stays open.
                mPasswordInputView.clearResult();
                activity.startActivity(VerifyPhoneActivity.newIntent(true));
                break;
        }
    }
}
