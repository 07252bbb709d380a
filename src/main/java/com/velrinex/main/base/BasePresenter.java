/*
 * Base presenter that caches the signed-in user's profile from StorageUtils in protected fields
 * for subclasses. The constructor loads these values and registers with EventBus unless
 * isRegister() returns false. Each UserInfoEvent reloads every field from storage. detachView
 * unregisters and then drops mRepo. String getters return "" instead of null.
 */
package com.velrinex.main.base;

import android.text.TextUtils;

import com.velrinex.main.constant.Gender;
import com.velrinex.main.event.UserInfoEvent;
import com.velrinex.main.repository.Repository;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.mvp.IMVPView;
import com.telbelix.base.mvp.LifecyclePresenter;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BasePresenter<V extends IMVPView> extends LifecyclePresenter<V> {
    protected String mUserId;
    protected String mAvatar;
    protected String mNickname;
    protected String mBirthday;
    protected String mArea;
    protected int mHeight;
    protected int mWeight;
    protected Gender mGender;
    protected int mBagWeight;
    protected String mTargetType;
    protected String mTrainStatus;
    protected String mAccessToken;
    protected String mUserLoginId;
    protected int mLanguage;
    protected String mBoundMac;
    protected boolean mIsCoach;

    public Repository mRepo;

    public BasePresenter(V view) {
        super(view);
        mIsCoach = false;
        // mRepo is set to null in detachView, so subclasses must not use it after detach.
        mRepo = new Repository(BasePresenter.this);

        setupUserInfo();

        // isRegister() is called from this constructor before subclass fields are initialised, so
        // an override should return a constant.
        if (isRegister()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否需要订阅事件，如果不需要，在子类里面把这个方法重写并返回false即可
     */
    protected boolean isRegister() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UserInfoEvent userInfoEvent) {
        // Delivered on the main thread, so the fields change there and nowhere else through this
        // path.
        setupUserInfo();
    }

    /**
     * Does nothing for null or already-disposed handles, so it can be called more than once.
     */
    protected void disposeDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void setupUserInfo() {
        mUserId = StorageUtils.getString("USER_ID");
        mAccessToken = StorageUtils.getString("ACCESS_TOKEN");
        mUserLoginId = StorageUtils.getString("USER_LOGIN_ID");
        mLanguage = StorageUtils.getInt("LANGUAGE");
        mAvatar = StorageUtils.getString("AVATAR");
        mNickname = StorageUtils.getString("NICKNAME");
        // Defaults to "01012000" when nothing is stored; getBirthday also maps an empty value to
        // that default.
        mBirthday = StorageUtils.getString("BIRTHDAY", "01012000");
        mHeight = StorageUtils.getInt("HEIGHT");
        // Negative stored values are clamped, e.g. -5 becomes 0; the same holds for weight.
        mHeight = Math.max(0, mHeight);
        mWeight = StorageUtils.getInt("WEIGHT");
        mWeight = Math.max(0, mWeight);
        mTargetType = StorageUtils.getString("TARGET_TYPE", "1");
        mTrainStatus = StorageUtils.getString("TRAIN_STATUS", "1");
        // Not read from storage; it is reset to 0 on every refresh.
        mBagWeight = 0;
        // The stored int is mapped to the Gender enum by Gender.findType.
        mGender = Gender.findType(StorageUtils.getInt("GENDER"));
        mBoundMac = StorageUtils.getString("BOUND_DEVICE_MAC");
        mArea = StorageUtils.getString("AREA");
        mIsCoach = StorageUtils.getBoolean("IS_COACH");
    }

    @Override
    public void detachView() {
        // The isRegistered check lets detachView run again without unregistering twice.
        if (isRegister() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.detachView();
        mRepo = null;
    }

    public String getUserId() {
        return mUserId == null ? "" : mUserId;
    }

    public String getAvatar() {
        return mAvatar == null ? "" : mAvatar;
    }

    public String getNickname() {
        return mNickname == null ? "" : mNickname;
    }

    public String getBirthday() {
        // Null or empty both yield the default "01012000".
        return TextUtils.isEmpty(mBirthday) ? "01012000" : mBirthday;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWeight() {
        return mWeight;
    }

    public Gender getGender() {
        return mGender;
    }

    public String getArea() {
        return mArea == null ? "" : mArea;
    }

    @Deprecated
    public int getBagWeight() {
        return mBagWeight;
    }

    public String getTargetType() {
        return mTargetType == null ? "" : mTargetType;
    }

    public String getTrainStatus() {
        return mTrainStatus == null ? "" : mTrainStatus;
    }

    public String getUserLoginId() {
        return mUserLoginId == null ? "" : mUserLoginId;
    }

    public String getBoundMac() {
        return mBoundMac == null ? "" : mBoundMac;
    }

    public boolean isCoach() {
        return mIsCoach;
    }
}
