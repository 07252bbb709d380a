/*
 * One screen serves three flows, chosen by the Type extra: registering by phone, binding a
 * third-party login to a phone account, and resetting or changing the password. The static
 * factories build explicit intents that carry the type and any platform data, and initPreData
 * reads them back. initView wires live input checks that enable the submit and code buttons, then
 * reshapes the layout for the type. onClick sends the collected input to RegisterPresenter, which
 * answers through IView methods such as startCountDown, gotoMain and updatePasswordSuccess.
 */
package live.joinfit.main.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.RegexUtils;
import com.telbelix.base.util.ResUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.concurrent.TimeUnit;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.ui.main.MainActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class RegisterActivity extends BaseActivity<RegisterContract.IPresenter>
        implements RegisterContract.IView {
    /**
     * Extra keys shared with the factory methods below. KEY_MODIFY_PASSWORD is private, so that
     * flag is set only through newForgetIntent.
     */
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_PLATFORM = "PLATFORM";
    public static final String KEY_OPEN_ID = "OPEN_ID";
    public static final String KEY_NICKNAME = "NICKNAME";
    public static final String KEY_AVATAR = "AVATAR";
    private static final String KEY_MODIFY_PASSWORD = "IS_MODIFY_PASSWORD";

    enum Type {
        REGISTER,
        BIND,
        FORGET
    }

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_repeat)
    EditText etPasswordRepeat;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R.id.ll_password_repeat)
    LinearLayout llPasswordRepeat;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Never null after initPreData, which falls back to REGISTER.
     */
    private Type mType;
    //授权登录之后序列化下来的数据，待请求注册/绑定接口时使用
    private String mOpenId;
    private Platform mPlatform;
    private String mNickname;
    private String mAvatar;
    //是否是修改密码
    private boolean mModifyPassword = false;

    public static Intent newForgetIntent(boolean modifyPass) {
        Intent intent = new Intent();
        // setClassName with this app's package makes the intent explicit, so it always targets
        // this activity.
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, Type.FORGET);
        bundle.putBoolean(KEY_MODIFY_PASSWORD, modifyPass);
        intent.putExtras(bundle);

        return intent;
    }

    public static Intent newRegisterIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, Type.REGISTER);
        intent.putExtras(bundle);

        return intent;
    }

    /**
     * LoginActivity.gotoBind calls this when a platform login fails. The nickname, open id and
     * avatar come from the authorization result.
     */
    public static Intent newBindIntent(String nickname, String openId, String avatar,
                                       Platform platform) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PLATFORM, platform);
        bundle.putSerializable(KEY_TYPE, Type.BIND);
        bundle.putString(KEY_OPEN_ID, openId);
        bundle.putString(KEY_NICKNAME, nickname);
        bundle.putString(KEY_AVATAR, avatar);
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // Extras missing from the intent come back null, so in register and forget mode the
        // platform fields stay null and are passed to doRegister that way.
        mType = (Type) intent.getSerializableExtra(KEY_TYPE);
        mOpenId = intent.getStringExtra(KEY_OPEN_ID);
        mPlatform = (Platform) intent.getSerializableExtra(KEY_PLATFORM);
        mNickname = intent.getStringExtra(KEY_NICKNAME);
        mAvatar = intent.getStringExtra(KEY_AVATAR);
        mModifyPassword = intent.getBooleanExtra(KEY_MODIFY_PASSWORD, false);

        // An intent without a type, such as one not built by the factories, opens in register
        // mode.
        if (mType == null) {
            mType = Type.REGISTER;
        }
    }

    @Override
    protected void initView() {
        //手机号码检测
        Observable<Boolean> mobileObservable = RxTextView.textChanges(etMobile)
                .map(new Function<CharSequence, Boolean>() {
                    // && binds tighter than ||, so in modify-password mode this check passes for
                    // any text. In that mode changeToForget fills the field from getMaskedPhone
                    // and locks it.
                    @Override
                    public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                        //忘记密码分支：是否在修改密码界面
                        return RegexUtils.isMobileSimple(charSequence)
                                || mType == Type.FORGET && mModifyPassword;
                    }
                });
        //提交按钮的可用性检测
        addDisposable(Observable.combineLatest(
                mobileObservable,
                //密码检测 6-15位
                RxTextView.textChanges(etPassword)
                        .map(new Function<CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull CharSequence charSequence) {
                                // Both bounds are inclusive: 6 and 15 characters pass, while 5 and
                                // 16 fail.
                                return charSequence.length() >= 6 && charSequence.length() <= 15;
                            }
                        }),
                //验证码检测（不为空即可）
                RxTextView.textChanges(etVerify)
                        .map(new Function<CharSequence, Boolean>() {
                            @Override
                            public Boolean apply(@NonNull CharSequence charSequence) {
                                return charSequence.length() > 0;
                            }
                        }),
                //昵称检测（不为空即可）
                RxTextView.textChanges(etNickname)
                        .map(new Function<CharSequence, Boolean>() {
                            // Always true in bind mode, where the nickname row is hidden and the
                            // name from the intent is used. Always false in forget mode, which the
                            // combiner below ignores.
                            @Override
                            public Boolean apply(@NonNull CharSequence charSequence) {
                                //第三方登录绑定没有输入昵称的功能
                                return charSequence.length() > 0 && mType == Type.REGISTER
                                        || mType == Type.BIND;
                            }
                        }),
                new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean a, @NonNull Boolean b, @NonNull Boolean c,
                                         @NonNull Boolean d) throws Exception {
                        // Forget mode skips the nickname result. Example: in forget mode, a valid
                        // phone, an 8-character password, an entered code and an empty nickname
                        // give true && true && true && true, so the button is enabled. The
                        // repeated password and the invitation code take no part in this check.
                        return a && b && c && (mType == Type.FORGET || d);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean enabled) throws Exception {
                        btnRegister.setEnabled(enabled);
                    }
                }));

        //获取验证码按钮的检测
        addDisposable(mobileObservable
                .subscribe(new Consumer<Boolean>() {
                    // This second subscription starts its own text-change stream, so the code
                    // button follows the same phone check separately from the submit button.
                    @Override
                    public void accept(Boolean enabled) throws Exception {
                        tvCode.setEnabled(enabled);
                    }
                }));

        // The layout changes run after the checks are wired, so the text that changeToForget puts
        // in the phone field goes through them.
        switch (mType) {
            case REGISTER:
                changeToRegister();

                break;
            case BIND:
                changeToBind();

                break;
            case FORGET:
                changeToForget();

                break;
            default:
                break;
        }
    }

    private void changeToRegister() {
        tvHead.setText(R.string.register);
    }

    /**
     * Bind mode hides the invitation, repeat and nickname rows and relabels the submit button.
     */
    private void changeToBind() {
        tvHead.setText(R.string.bind);
        etPassword.setHint(R.string.register_password);
        llInvitationCode.setVisibility(View.GONE);
        llPasswordRepeat.setVisibility(View.GONE);
        llNickname.setVisibility(View.GONE);
        btnRegister.setText(R.string.common_confirm);
    }

    /**
     * The lint suppression covers the touch listener below, which consumes events without calling
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void changeToForget() {
        etPassword.setHint(R.string.register_password);
        llPasswordRepeat.setVisibility(View.GONE);
        llNickname.setVisibility(View.GONE);
        btnRegister.setText(R.string.common_confirm);
        if (mModifyPassword) {
            tvHead.setText(R.string.modify_password);
            etMobile.setText(ConvertUtils.getMaskedPhone());
            // Removing the key listener blocks typing. The touch listener consumes every event, so
            // the field cannot take focus or show a cursor, and the masked number cannot be
            // edited.
            etMobile.setKeyListener(null);
            etMobile.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            tvHead.setText(R.string.forget);
        }
    }

    @Override
    public void updatePasswordSuccess() {
        showTips("修改密码成功");
        finish();
    }

    @Override
    protected RegisterContract.IPresenter getPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void gotoMain() {
        // Finishing takes this form off the back stack before MainActivity shows.
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void showNotVerify() {
        showTips(R.string.register_have_not_verify);
    }

    @Override
    public void showPasswordNotSame() {
        showTips(R.string.register_password_not_same);
    }

    @Override
    public String getPassword() {
        return getString(etPassword);
    }

    @Override
    public String getPasswordRepeat() {
        return getString(etPasswordRepeat);
    }

    @Override
    public void startCountDown() {
        // interval(0, 1 s) fires at once and then every second. take(60) keeps ticks 0 to 59, and
        // the map turns them into 59 down to 0. The first tick shows 59 with the code button
        // disabled. The tick at about 59 seconds shows 0, restores the retry text and enables the
        // button.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long t) throws Exception {
                        return 59 - t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // interval emits on a background scheduler, so the observeOn above is what
                    // lets these view updates run on the main thread.
                    @Override
                    public void accept(Long remain) throws Exception {
                        if (remain == 0) {
                            tvCode.setText(R.string.register_re_verify);
                            tvCode.setEnabled(true);
                        } else {
                            tvCode.setText(ResUtils.getString(R.string.register_count_down_remain, remain));
                            tvCode.setEnabled(false);
                        }
                    }

                }));
    }

    @OnClick({
            R.id.tv_code,
            R.id.btn_register,
            R.id.iv_back
    })
    public void onClick(View vId) {
        switch (vId.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.btn_register:
                resolveBtnClicked();

                break;
            case R.id.tv_code:
                // The flag is true in register and bind mode and false in forget mode.
                mPresenter.getVerifyCode(getString(etMobile), mType == Type.REGISTER || mType == Type.BIND);

                break;
            default:
                break;
        }
    }

    private void resolveBtnClicked() {
        switch (mType) {
            case REGISTER:
                mPresenter.doRegister(getString(etMobile), getString(etPassword), getString(etNickname),
                        getString(etVerify), mOpenId, mAvatar, mPlatform, getString(etInvitationCode));
                break;
            case BIND:
                // Bind mode uses the nickname from the intent, because its nickname field is
                // hidden.
                mPresenter.doRegister(getString(etMobile), getString(etPassword),
                        mNickname, getString(etVerify),
                        mOpenId, mAvatar, mPlatform, getString(etInvitationCode));
                break;
            case FORGET:
                // Modify mode sends no phone number; the field there holds the text from
                // getMaskedPhone.
                if (mModifyPassword) {
                    mPresenter.updatePassword(getString(etPassword), getString(etVerify));
                } else {
                    mPresenter.resetPassword(getString(etMobile), getString(etPassword), getString(etVerify));
                }

                // Focus moves to the code field after either request.
                etVerify.requestFocus();

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }
}
