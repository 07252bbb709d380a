/*
 * Defines the contract between the registration screen and its presenter. The presenter handles
 * verification codes, registration, password reset or change, and location. The view supplies the
 * two password entries and shows results such as the countdown, the mismatch warning and the
 * missing-code warning.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.constant.Platform;

interface RegisterContract {

  interface IPresenter extends IMVPPresenter {
    /**
     * checkMobile is passed through to the repository unchanged.
     */
    void getVerifyCode(String phone, boolean checkMobile);

    void doRegister(String phone, String password, String nickname, String verifyCode, String openId, String avatarUrl, Platform platform, String invitationCode);

    void resetPassword(String phone, String password, String verifyCode);

    void updatePassword(String password, String verifyCode);

    boolean checkPasswordSame();

    void doLocate();
  }

  interface IView extends IMVPView {
    void gotoMain();

    String getPassword();

    String getPasswordRepeat();

    void startCountDown();

    void showPasswordNotSame();

    void showNotVerify();

    void updatePasswordSuccess();
  }

}
