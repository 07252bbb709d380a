/*
 * Pairs the login screen's view callbacks with the presenter actions they trigger; LoginActivity
 * implements IView and LoginPresenter implements IPresenter.
 */
package com.velrinex.main.ui.user;

import com.velrinex.main.constant.Platform;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface LoginContract {
    interface IView extends IMVPView {
        void loginSucceed();

        void gotoBind(String nickName, String openId, String avatar, Platform platform);

        void waitingAuth();
    }

    interface IPresenter extends IMVPPresenter {
        void loginByMobile(String mobile, String password);

        void doAuth(Platform platform);
    }
}
