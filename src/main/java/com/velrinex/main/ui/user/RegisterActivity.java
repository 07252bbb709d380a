/*
 * Serves three flows from one form: new account registration, binding a platform account to a
 * mobile number, and resetting or changing a password. The mode comes from the Intent built by one
 * of the three static factories. initPreData reads it and falls back to REGISTER. initView wires
 * live validation that enables the submit and code buttons, then a changeTo method hides rows and
 * relabels the form for the mode. Clicks go to RegisterContract.IPresenter, which answers through
 * gotoMain, updatePasswordSuccess, startCountDown and the tip methods.
 */
package com.velrinex.main.ui.user;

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
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.widget.AutoFitTextView;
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

public class RegisterActivity extends BaseActivity<RegisterContract.IPresenter> implements RegisterContract.IView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_repeat)
    EditText etPasswordRepeat;
    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_password_repeat)
    LinearLayout llPasswordRepeat;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.ll_invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    /**
     * Set only by newForgetIntent, mirroring its haveLogin argument; when true, FORGET runs in
     * modify-password mode.
     */
    private static final String KEY_MODIFY_PASSWORD = "IS_MODIFY_PASSWORD";
    /**
     * Never null after initPreData, because a missing extra falls back to REGISTER.
     */
    private Type mType;
    private boolean mModifyPassword = false;
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_OPEN_ID = "OPEN_ID";
    public static final String KEY_PLATFORM = "PLATFORM";
    public static final String KEY_NICKNAME = "NICKNAME";
    public static final String KEY_AVATAR = "AVATAR";
    /**
     * These four are filled only by newBindIntent extras; both REGISTER and BIND pass them to
     * doRegister, so in REGISTER mode the presenter receives nulls here.
     */
    private String mNickname;
    private String mOpenId;
    private String mAvatar;
    private Platform mPlatform;

    public static Intent newRegisterIntent() {
        Intent intent = new Intent();
        // The target is named by package and class name, so callers need no Context to build the
        // Intent.
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, Type.REGISTER);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent newForgetIntent(boolean haveLogin) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, Type.FORGET);
        bundle.putBoolean(KEY_MODIFY_PASSWORD, haveLogin);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Bind mode carries the platform profile to doRegister; the nickname used there comes from
     * this Intent, not from the hidden nickname field.
     */
    public static Intent newBindIntent(String nickName, String openId, String avatar, Platform platform) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), RegisterActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PLATFORM, platform);
        bundle.putSerializable(KEY_TYPE, Type.BIND);
        bundle.putString(KEY_OPEN_ID, openId);
        bundle.putString(KEY_NICKNAME, nickName);
        bundle.putString(KEY_AVATAR, avatar);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // getSerializableExtra and getStringExtra return null for absent keys, so in REGISTER and
        // FORGET modes the bind fields stay null.
        mType = (Type) intent.getSerializableExtra(KEY_TYPE);
        mOpenId = intent.getStringExtra(KEY_OPEN_ID);
        mPlatform = (Platform) intent.getSerializableExtra(KEY_PLATFORM);
        mNickname = intent.getStringExtra(KEY_NICKNAME);
        mAvatar = intent.getStringExtra(KEY_AVATAR);
        mModifyPassword = intent.getBooleanExtra(KEY_MODIFY_PASSWORD, false);
        if (mType == null) {
            mType = Type.REGISTER;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // textChanges emits the current text when subscribed, so each check below has a value at
        // once and combineLatest can emit straight away.
        Observable<Boolean> ob1 = RxTextView.textChanges(etMobile).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                // In modify-password mode the field holds a masked number that need not match the
                // mobile pattern, so the check is waived.
                return RegexUtils.isMobileSimple(charSequence) ||
                        (mType == Type.FORGET && mModifyPassword);
            }
        });
        Observable<Boolean> ob2 = RxTextView.textChanges(etPassword).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                // Accepts 6 to 15 characters inclusive: 5 fails, 15 passes, 16 fails.
                return charSequence.length() >= 6 && charSequence.length() <= 15;
            }
        });
        Observable<Boolean> ob3 = RxTextView.textChanges(etVerify).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                return charSequence.length() > 0;
            }
        });
        Observable<Boolean> ob4 = RxTextView.textChanges(etNickname).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence) throws Exception {
                // Read as (non-empty and REGISTER) or BIND: in BIND it is always true because the
                // nickname row is hidden, and in FORGET it is false but ignored below.
                return charSequence.length() > 0 && mType == Type.REGISTER
                        || mType == Type.BIND;
            }
        });
        addDisposable(Observable.combineLatest(ob1, ob2, ob3, ob4, new Function4<Boolean, Boolean, Boolean, Boolean, Boolean>() {
            @Override
            public Boolean apply(@NonNull Boolean mobileValid, @NonNull Boolean passwordValid,
                                 @NonNull Boolean verifyValid, @NonNull Boolean nicknameValid) throws Exception {
                // FORGET skips the nickname check, so a valid mobile, an 8-character password, a
                // code and an empty nickname enable the button in FORGET but not in REGISTER.
                return mobileValid && passwordValid && verifyValid && (mType == Type.FORGET || nicknameValid);
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btnRegister.setEnabled(aBoolean);
            }
        }));
        // The code button follows the mobile check alone; startCountDown also writes its enabled
        // state, so the latest write from either wins.
        addDisposable(ob1.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                tvCode.setEnabled(aBoolean);
            }
        }));
        // Runs after the subscriptions, so text that changeToForget sets also passes through ob1.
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
     * Bind shows only mobile, password and code; the rows it hides are still read in
     * resolveBtnClicked.
     */
    private void changeToBind() {
        tvHead.setText(R.string.bind);
        etPassword.setHint(R.string.register_password);
        llInvitationCode.setVisibility(View.GONE);
        llPasswordRepeat.setVisibility(View.GONE);
        llNickname.setVisibility(View.GONE);
        btnRegister.setText(R.string.common_confirm);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void changeToForget() {
        etPassword.setHint(R.string.register_password);
        llPasswordRepeat.setVisibility(View.GONE);
        llNickname.setVisibility(View.GONE);
        btnRegister.setText(R.string.common_confirm);
        if (mModifyPassword) {
            tvHead.setText(R.string.modify_password);
            etMobile.setText(ConvertUtils.getMaskedPhone());
            // Removing the key listener stops typing, and a touch listener that consumes every
            // event stops focus and selection, which leaves the masked number read-only.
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

    /**
     * The three modes, passed through the Intent as a Serializable under KEY_TYPE.
     */
    enum Type {REGISTER, BIND, FORGET}

    @Override
    public void updatePasswordSuccess() {
        // Finishes right after the tip, returning to whichever screen opened this one.
        showTips("修改密码成功");
        finish();
    }

    @Override
    protected RegisterContract.IPresenter getPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void gotoMain() {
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

    /**
     * Lets the presenter read both password fields from the form.
     */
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
        // interval emits 0, 1, 2 and so on each second, starting at once; take(60) stops after 60
        // ticks.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // Turns tick n into seconds left: tick 0 shows 59 and tick 59 shows 0.
                        return 60 - aLong - 1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The last value, 0, restores the retry label and re-enables the button;
                        // every earlier value shows the remaining count and keeps the button
                        // disabled.
                        if (aLong == 0) {
                            tvCode.setText(R.string.register_re_verify);
                            tvCode.setEnabled(true);
                        } else {
                            tvCode.setText(ResUtils.getString(R.string.register_count_down_remain, aLong));
                            tvCode.setEnabled(false);
                        }
                    }
                }));
    }

    @OnClick({R.id.tv_code, R.id.iv_back, R.id.btn_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                resolveBtnClicked();
                break;
            case R.id.tv_code:
                // The second argument is true for REGISTER and BIND and false for FORGET.
                mPresenter.getVerifyCode(getString(etMobile), mType == Type.REGISTER || mType == Type.BIND);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void resolveBtnClicked() {
        switch (mType) {
            case FORGET:
                if (mModifyPassword) {
                    // Modify-password sends no mobile, since the field only holds a masked number.
                    mPresenter.updatePassword(getString(etPassword), getString(etVerify));
                } else {
                    mPresenter.resetPassword(getString(etMobile), getString(etPassword), getString(etVerify));
                }
                // Focus moves to the code field after either password request is made.
                etVerify.requestFocus();
                break;
            case BIND:
                // BIND uses the nickname from the Intent because its nickname row is hidden, while
                // REGISTER uses the typed one.
                mPresenter.doRegister(getString(etMobile), getString(etPassword), mNickname,
                        getString(etVerify), mOpenId, mAvatar, mPlatform, getString(etInvitationCode));
                break;
            case REGISTER:
                mPresenter.doRegister(getString(etMobile), getString(etPassword), getString(etNickname),
                        getString(etVerify), mOpenId, mAvatar, mPlatform, getString(etInvitationCode));
                break;
            default:
                break;
        }
    }
}
