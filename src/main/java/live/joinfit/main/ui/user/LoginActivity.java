/*
 * Login screen. It checks the phone and password as the user types and enables the login button
 * only when both pass. It sends either a phone-and-password login or a third-party authorization
 * to LoginPresenter. The presenter answers through the IView methods: loginSucceed moves to
 * MainActivity, gotoBind opens RegisterActivity in bind mode with the platform profile, and
 * waitingAuth shows a progress dialog that onResume and the presenter later hide.
 */
package live.joinfit.main.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.ui.main.MainActivity;

public class LoginActivity extends BaseActivity<LoginContract.IPresenter>
        implements LoginContract.IView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void initView() {
        // combineLatest emits only after both fields have emitted. RxTextView.textChanges emits
        // the current text on subscribe, so the button state is set at once and then updated on
        // every edit. For example, a valid phone with the password "12345" gives true && false, so
        // the button stays disabled.
        addDisposable(Observable.combineLatest(
                RxTextView.textChanges(etMobile)
                        .map(new Function<CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                                return RegexUtils.isMobileSimple(charSequence);
                            }
                        }),
                RxTextView.textChanges(etPassword)
                        .map(new Function<CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                                return charSequence.length() >= 6;
                            }
                        }),
                new BiFunction<Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean a, @NonNull Boolean b) throws Exception {
                        return a && b;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enable) throws Exception {
                        btnLogin.setEnabled(enable);
                    }
                }));

        // The debug prefill runs after the subscription above, so the filled values pass through
        // the same checks and can enable the button.
        if (AppUtils.isDebug()) {
            etMobile.setText(R.string.test_mobile);
            etPassword.setText(R.string.test_password);
        }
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

        // Hides any progress dialog when the screen comes back to the foreground, such as one
        // shown by waitingAuth while the third-party authorization flow was open.
        hideProgress();
    }

    @Override
    public void loginSucceed() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void gotoBind(String nickname, String openId, String avatar, Platform platform) {
        startActivity(RegisterActivity.newBindIntent(nickname, openId, avatar, platform));
    }

    @OnClick({
            R.id.tv_forget,
            R.id.tv_register,
            R.id.ll_login_wx,
            R.id.ll_login_qq,
            R.id.btn_login
    })
    public void onClick(View vId) {
        switch (vId.getId()) {
            case R.id.tv_forget:
                startActivity(RegisterActivity.newForgetIntent(false));
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.newRegisterIntent());
                break;
            case R.id.btn_login:
                // The presenter's onComplete hides this progress whether the login succeeds or
                // fails.
                showProgress(R.string.common_waiting);
                mPresenter.loginByMobile(getString(etMobile), getString(etPassword));
                break;
            // Only WX authorization is sent to the presenter. The QQ entry below only shows a tip
            // and starts no authorization.
            case R.id.ll_login_wx:
                mPresenter.doAuth(Platform.WX);
                break;
            case R.id.ll_login_qq:
                showTips("暂不支持该平台");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }
}
