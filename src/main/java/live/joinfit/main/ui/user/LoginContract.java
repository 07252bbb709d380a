/*
 * Declares the two sides of the login screen: the calls LoginActivity makes on its presenter, and
 * the callbacks LoginPresenter uses to report login, binding and authorization progress.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.constant.Platform;

interface LoginContract {
    interface IView extends IMVPView {

        void loginSucceed();

        void gotoBind(String nickname, String openId, String avatar, Platform platform);

        void waitingAuth();
    }

    interface IPresenter extends IMVPPresenter {

        void loginByMobile(String mobile, String password);

        void doAuth(Platform platform);
    }
}
