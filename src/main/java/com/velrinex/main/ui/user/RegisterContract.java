package com.velrinex.main.ui.user;

import com.velrinex.main.constant.Platform;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface RegisterContract {

  interface IPresenter extends IMVPPresenter {

    /**
     * 获取验证码
     *
     * @param mobile 手机号
     */
    void getVerifyCode(String mobile, boolean bVoice);

    /**
     * 检验密码是否相同
     *
     * @return boolean
     */
    boolean checkPasswordSame();

    /**
     * 注册
     *
     * @param mobile      手机号
     * @param password    密码
     * @param nickname    昵称
     * @param verifyCode  验证码
     * @param openId      三方登录ID
     * @param avatarFile  三方登录头像地址
     * @param platform    三方登录平台
     * @param groupPromo  邀请码
     */
    void doRegister(String mobile, String password
      , String nickname, String verifyCode, String openId, String avatarFile
      , Platform platform, String groupPromo);

    /**
     * 重置密码
     *
     * @param mobile   登录号
     * @param password 密码
     * @param verify   验证码
     */
    void resetPassword(String mobile, String password, String verify);

    /**
     * 更新密码
     *
     * @param password 密码
     * @param verify   验证码
     */
    void updatePassword(String password, String verify);

    /**
     * 定位
     */
    void doLocate();
  }

  interface IView extends IMVPView {

    String getPassword();

    String getPasswordRepeat();

    void startCountDown();

    void gotoMain();

    void showNotVerify();

    void showPasswordNotSame();

    void updatePasswordSuccess();
  }
}
