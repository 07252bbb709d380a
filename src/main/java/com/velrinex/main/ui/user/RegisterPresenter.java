/*
 * Drives the register, password-reset and password-change screens: it checks input through the
 * view, calls the repository, and moves the view on when a request succeeds. getVerifyCode must
 * succeed before doRegister or resetPassword can proceed, because both read the mHasVerify flag
 * that only its success callback sets. Registration may first download a third-party avatar and
 * upload it, then register with the stored file name. When there is no avatar, or its download
 * fails, it uses a fixed default avatar address instead. Passwords are MD5-hashed just before each
 * repository call, and start() begins a location lookup whose result goes to StorageUtils.
 */
package com.velrinex.main.ui.user;

import android.text.TextUtils;

import com.velrinex.main.R;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.LoginResult;
import com.velrinex.main.entity.v2.OSSUploadResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.LocationUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.TextConvertUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class RegisterPresenter extends BasePresenter<RegisterContract.IView>
  implements RegisterContract.IPresenter {

  /**
   * Set to true by the first successful verify-code request and never cleared in this class, so
   * later register or reset calls on the same presenter pass the check.
   */
  private boolean mHasVerify;

  RegisterPresenter(RegisterContract.IView iView) {
    super(iView);
  }

  @Override
  public void getVerifyCode(String mobile, boolean bVoice) {
    // An empty number, or one containing '*', is replaced by the stored login id from
    // getUserLoginId. For example, "138****0000" requests a code for the account's own id.
    if (mobile.isEmpty() || mobile.contains("*")) {
      mobile = getUserLoginId();
    }
    mRepo.getVerifyCode(mobile, bVoice, new AbsDataLoadAdapter<CommonResult> (mView) {

      @Override
      public void onLoadSucceed(CommonResult commonResult) {
        mHasVerify = true;
        mView.startCountDown();
      }
    });
  }

  @Override
  public void doRegister(final String mobile, final String password
    , String nickname, final String verifyCode, final String openId, String avatarFile
    , final Platform platform, final String groupPromo) {
    // Only registrations with a null platform compare the two password fields. A mismatch has
    // already shown its message, so this just returns.
    if (platform == null) { // 第三方登录不需要检查密码
      if (!checkPasswordSame()) {
        return;
      }
    }
    if (!mHasVerify) {
      mView.showNotVerify();
      return;
    }
    // A blank nickname defaults to the app name string.
    if (TextUtils.isEmpty(nickname)) {
      nickname = ResUtils.getString(R.string.app_name);
    }
    final String finalNickname = nickname;
    if (TextUtils.isEmpty(avatarFile)) {
      realRegister(mobile, password, finalNickname, verifyCode, openId
        , "http://avatars.example/image/defaultAvatar.png", platform, groupPromo);
      return;
    }

    // The cache file name joins the stored user id, the current time in milliseconds and .jpg. For
    // example, id "u7" at 1234 ms gives "u7_1234.jpg", so downloads made at different times get
    // different names.
    final String fileName = String.format(Locale.CHINA, "%s_%d%s"
      , StorageUtils.getString("USER_ID")
      , System.currentTimeMillis(), ".jpg");
    final File file = new File(CacheUtils.getImageCacheDir(), fileName);

    // The progress shown here is hidden on both download outcomes before the next step runs.
    mView.waiting();
    ImageLoader.downloadImage(mView.getThis(), avatarFile, file.getAbsolutePath()
      , new ImageLoader.OnDownloadListener() {

        @Override
        public void onSuccess() {
          mView.hideProgress();

          List<String> files = new ArrayList<>();
          files.add(file.getAbsolutePath());
          // The upload result's first file name becomes the avatar sent to register. Registration
          // continues from here only when the upload succeeds.
          mRepo.uploadImages(files, new AbsDataLoadAdapter<OSSUploadResult> (mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
              realRegister(mobile, password, finalNickname, verifyCode, openId
                , result.getFileNames().get(0), platform, groupPromo);
            }
          });
        }

        @Override
        public void onFailed() {
          mView.hideProgress();
          // A failed download still registers, using the default avatar address.
          realRegister(mobile, password, finalNickname, verifyCode, openId
            , "http://avatars.example/image/defaultAvatar.png", platform, groupPromo);
        }

      });
  }

  private void realRegister(String mobile, String password, String nickname, String verifyCode
    , String openId, String avatarFile, Platform platform, String groupPromo) {
    // The plain password is hashed here, so callers must pass it unhashed. A successful
    // registration goes straight to the main screen.
    mRepo.doRegister(mobile, TextConvertUtils.toMD5(password), nickname
      , verifyCode, openId, avatarFile, platform, groupPromo
      , new AbsDataLoadAdapter<LoginResult> (mView) {

      @Override
      public void onLoadSucceed(LoginResult loginResult) {
        mView.gotoMain();
      }
    });
  }

  @Override
  public void resetPassword(final String mobile, final String password, String verify) {
    if (!mHasVerify) {
      mView.showNotVerify();
      return;
    }
    mRepo.resetPassword(mobile, TextConvertUtils.toMD5(password), verify
      , new AbsDataLoadAdapter<CommonResult> (mView) {

        @Override
        public void onLoadSucceed(CommonResult commonResult) {
          // doLogin hashes the password itself, so it is given the plain password, not the hash
          // sent for the reset.
          doLogin(mobile, password);
        }
      });
  }

  @Override
  public void updatePassword(String password, String verify) {
    // Uses the logged-in user's id rather than a number argument, and on success reports to the
    // view instead of logging in.
    mRepo.resetPassword(getUserLoginId(), TextConvertUtils.toMD5(password), verify
      , new AbsDataLoadAdapter<CommonResult> (mView) {

      @Override
      public void onLoadSucceed(CommonResult commonResult) {
        mView.updatePasswordSuccess();
      }
    });
  }

  private void doLogin(final String mobile, String password) {
    mRepo.doLogin(mobile, TextConvertUtils.toMD5(password)
      , new AbsDataLoadAdapter<LoginResult> (mView) {

        @Override
        public void onLoadSucceed(LoginResult loginResult) {
          mView.gotoMain();
        }
      });
  }

  @Override
  public boolean checkPasswordSame() {
    String password = mView.getPassword();
    String passwordAgain = mView.getPasswordRepeat();
    // This is an exact string comparison, so "abc" and "abc " count as different and trigger the
    // mismatch message.
    if (password.equals(passwordAgain)) {
      return true;
    }
    mView.showPasswordNotSame();
    return false;
  }

  @Override
  public void doLocate() {
    // Stores the coordinates, address prefix and area under fixed keys. A failed lookup leaves
    // earlier stored values unchanged.
    LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
      @Override
      public void onLocateSucceed(double latitude, double longitude, String addressPrefix, String area) {
        StorageUtils.put("LATITUDE", latitude);
        StorageUtils.put("LONGITUDE", longitude);
        StorageUtils.put("ADDRESS_PREFIX", addressPrefix);
        StorageUtils.put("AREA", area);
      }

      @Override
      public void onLocateFailed(String error) {
      }
    });
  }

  @Override
  public void start() {
    doLocate();
  }
}
