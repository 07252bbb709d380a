/*
 * Signs a user in by mobile and password or through a platform auth, and routes to the main,
 * register, bind or reset screens. initView keeps the login button enabled only while both fields
 * pass their checks. Clicks go to LoginContract.IPresenter, which calls back through loginSucceed,
 * gotoBind and waitingAuth. A progress dialog is shown before each login request and is hidden by
 * the presenter or on resume.
 */
package com.velrinex.main.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.ui.main.MainActivity;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginActivity extends BaseActivity<LoginContract.IPresenter> implements LoginContract.IView {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginContract.IPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void waitingAuth() {
        showProgress(R.string.login_waiting_auth);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any dialog left from waitingAuth or a login click, so it does not stay up once
        // this screen is back in the foreground.
        hideProgress();
    }

    @Override
    protected void initView() {
        // textChanges emits the current text on subscribe and then on each edit, so the button
        // state is set right away and not only after the first keystroke.
        Observable<Boolean> ob1 = RxTextView.textChanges(etMobile).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                return RegexUtils.isMobileSimple(charSequence);
            }
        });
        Observable<Boolean> ob2 = RxTextView.textChanges(etPassword).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                // Only length is checked: "abc12" (5 characters) keeps the button disabled, while
                // "abc123" (6 characters) lets it enable.
                return charSequence.length() >= 6;
            }
        });
        // combineLatest emits once both sources have a value and then on every change to either
        // one; the subscription goes to addDisposable rather than being kept here.
        addDisposable(Observable.combineLatest(ob1, ob2, new BiFunction<Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(@NonNull Boolean mobileValid, @NonNull Boolean passwordValid) throws Exception {
                return mobileValid && passwordValid;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btnLogin.setEnabled(aBoolean);
            }
        }));
        // Prefilling after subscribing means the test values pass through the same checks and can
        // enable the button.
        if (AppUtils.isDebug()) {
            etMobile.setText(R.string.test_mobile);
            etPassword.setText(R.string.test_password);
        }
    }

    @Override
    public void loginSucceed() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void gotoBind(String nickName, String openId, String avatar, Platform platform) {
        // Reached when a platform login fails; the auth profile data is carried to
        // RegisterActivity in bind mode.
        startActivity(RegisterActivity.newBindIntent(nickName, openId, avatar, platform));
    }

    @OnClick({R.id.btn_login, R.id.tv_forget, R.id.tv_register, R.id.ll_login_wx, R.id.ll_login_qq})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The matching hideProgress comes from the presenter's onComplete callback.
                showProgress(R.string.common_waiting);
                mPresenter.loginByMobile(getString(etMobile), getString(etPassword));
                break;
            case R.id.tv_forget:
                startActivity(RegisterActivity.newForgetIntent(false));
                break;
            case R.id.ll_login_wx:
                mPresenter.doAuth(Platform.WX);
                break;
            case R.id.ll_login_qq:
                // This platform only shows a tip, and no auth is started.
                showTips("暂不支持该平台");
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.newRegisterIntent());
                break;
            default:
                break;
        }
    }
}
