/*
 * Drives registration and password changes for the user screens. A successful verification-code
 * request sets a flag that doRegister and resetPassword require. Registration can download a
 * third-party avatar, upload it and pass the uploaded name to the register call; with no avatar,
 * or if the download fails, it uses a fixed default avatar instead. Passwords are MD5-hashed
 * before they reach the repository, and a successful register, or a reset followed by login, sends
 * the view to the main screen. Location is requested on start and saved to storage on success.
 */
package live.joinfit.main.ui.user;

import android.text.TextUtils;

import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.TextConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.LoginResult;
import live.joinfit.main.entity.v2.OSSUploadResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.CacheUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.LocationUtils;
import live.joinfit.main.util.StorageUtils;

/**
 * 注册模块
 */
class RegisterPresenter extends BasePresenter<RegisterContract.IView> implements RegisterContract.IPresenter {
    /**
     * Set only by a successful code request and never reset here, so one code request allows any
     * number of later attempts from this presenter.
     */
    private boolean mHasVerify; // 是否获取了验证码

    RegisterPresenter(RegisterContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        doLocate();
    }

    @Override
    public void getVerifyCode(String phone, boolean checkMobile) {
        // A phone value that is empty or contains '*' is not used; the current user's login id is
        // sent instead.
        if (phone.isEmpty() || phone.contains("*")) {
            phone = getUserLoginId();
        }

        mRepo.getVerifyCode(phone, checkMobile, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mHasVerify = true;
                mView.startCountDown();
            }
        });
    }

    @Override
    public void doRegister(final String phone, final String password, String nickname, final String verifyCode, final String openId, String avatarUrl, final Platform platform, final String invitationCode) {
        // 非第三方注册, 判断密码是否相同
        if (platform == null && !checkPasswordSame()) {
            return;
        }

        // 判断是否获取了验证码
        if (!mHasVerify) {
            mView.showNotVerify();
            return;
        }

        // An empty nickname falls back to the app's name string.
        if (TextUtils.isEmpty(nickname)) {
            nickname = ResUtils.getString(R.string.app_name);
        }

        // 判断是否传头像, 有头像时先下载再上传
        if (TextUtils.isEmpty(avatarUrl)) {
            realRegister(phone, password, nickname, verifyCode, openId, "http://assets.example/image/defaultAvatar.png", platform, invitationCode);
        } else {
            // The cache file name is the stored user id, the current time in milliseconds and
            // ".jpg". For example, id 42 at time 1000 gives "42_1000.jpg", so separate attempts
            // get separate files.
            final String fileName = String.format(Locale.CHINA, "%s_%d%s", StorageUtils.getString("USER_ID"), System.currentTimeMillis(), ".jpg");
            final String finalNickname = nickname;
            final File file = new File(CacheUtils.getImageCacheDir(), fileName);

            // The waiting indicator covers only the download; both download outcomes hide it
            // before going on.
            mView.waiting();

            ImageLoader.downloadImage(mView.getThis(), avatarUrl, file.getAbsolutePath(), new ImageLoader.OnDownloadListener() {
                @Override
                public void onSuccess() {
                    mView.hideProgress();

                    List<String> images = new ArrayList<>();
                    images.add(file.getAbsolutePath());

                    // The first returned file name becomes the avatar. Registration continues only
                    // from this success callback.
                    mRepo.uploadImages(images, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
                        @Override
                        public void onLoadSucceed(OSSUploadResult result) {
                            realRegister(phone, password, finalNickname, verifyCode, openId, result.getFileNames().get(0), platform, invitationCode);
                        }
                    });
                }

                @Override
                public void onFailed() {
                    mView.hideProgress();
                    // A failed download does not stop registration; it goes ahead with the default
                    // avatar.
                    realRegister(phone, password, finalNickname, verifyCode, openId, "http://assets.example/image/defaultAvatar.png", platform, invitationCode);
                }
            });
        }
    }

    /**
     * 真正的注册方法
     */
    private void realRegister(final String phone, final String password, String nickname, String verifyCode, String openId, String avatarUrl, Platform platform, String invitationCode) {
        // The password is hashed here, so callers pass plain text. A successful result leads
        // straight to the main screen.
        mRepo.doRegister(phone, TextConvertUtils.toMD5(password), nickname, verifyCode, openId, avatarUrl, platform, invitationCode, new AbsDataLoadAdapter<LoginResult>(mView) {
            @Override
            public void onLoadSucceed(LoginResult result) {
                mView.gotoMain();
            }
        });
    }

    @Override
    public void resetPassword(final String phone, final String password, String verifyCode) {
        // Reset requires the same earlier code request as registration.
        if (!mHasVerify) {
            mView.showNotVerify();
            return;
        }

        mRepo.resetPassword(phone, TextConvertUtils.toMD5(password), verifyCode, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // After a reset, doLogin logs in with the plain password and hashes it itself, so
                // the user reaches the main screen without typing it again.
                doLogin(phone, password);
            }
        });
    }

    @Override
    public void updatePassword(String password, String verifyCode) {
        // Reuses the reset call, with the current user's login id in place of a typed phone.
        mRepo.resetPassword(getUserLoginId(), TextConvertUtils.toMD5(password), verifyCode, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.updatePasswordSuccess();
            }
        });
    }

    private void doLogin(String phone, String password) {
        mRepo.doLogin(phone, TextConvertUtils.toMD5(password), new AbsDataLoadAdapter<LoginResult>(mView) {
            @Override
            public void onLoadSucceed(LoginResult result) {
                mView.gotoMain();
            }
        });
    }

    @Override
    public boolean checkPasswordSame() {
        // Calls equals on the first entry, so getPassword must not return null. On a mismatch the
        // view is told before false is returned.
        if (mView.getPassword().equals(mView.getPasswordRepeat())) {
            return true;
        } else {
            mView.showPasswordNotSame();
            return false;
        }
    }

    @Override
    public void doLocate() {
        // On success, latitude, longitude, address prefix and area are written to storage. A
        // failure is ignored and leaves any earlier stored values in place.
        LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
            @Override
            public void onLocateSucceed(double latitude, double longitude, String addressPrefix, String area) {
                StorageUtils.put("LATITUDE", latitude);
                StorageUtils.put("LONGITUDE", longitude);
                StorageUtils.put("ADDRESS_PREFIX", addressPrefix);
                StorageUtils.put("AREA", area);
            }

            @Override
            public void onLocateFailed(String reason) {

            }
        });
    }
}
