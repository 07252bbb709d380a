/*
 * Carries out the login screen's requests and reports the results back to the view. loginByMobile
 * sends the mobile number and the converted password through Repository. doAuth runs the platform
 * auth, and then loginByPlatform tries a login with the returned uid. When that login fails, it
 * sends the profile to the bind screen.
 */
package com.velrinex.main.ui.user;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.Platform;
import com.velrinex.main.entity.LoginResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.Repository;
import com.velrinex.main.util.ShareUtils;
import com.telbelix.base.util.TextConvertUtils;
import com.telbelix.base.util.TextsUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginPresenter extends BasePresenter<LoginContract.IView> implements LoginContract.IPresenter {

    LoginPresenter(LoginContract.IView view) {
        super(view);
        // One repository, given this presenter, serves both login paths.
        mRepo = new Repository(this);
    }

    @Override
    public void doAuth(final Platform platform) {
        // mView is cast to LoginActivity, so this presenter must be built with that activity as
        // its view.
        ShareUtils.doAuth((LoginActivity) mView, platform, new ShareUtils.UMAuthAdapter() {

            @Override
            public void onStart(SHARE_MEDIA platform) {
                mView.waitingAuth();
            }

            @Override
            public void onComplete(SHARE_MEDIA p, int i, Map<String, String> map) {
                String avatar = map.get("iconurl");
                String nickName = TextsUtils.whichNotEmpty(map.get("name"), "");
                String openId = map.get("uid");
                // Names longer than 10 characters are cut, so a 12-character name keeps only its
                // first 10.
                nickName = nickName.length() > 10 ? nickName.substring(0, 10) : nickName;
                loginByPlatform(openId, avatar, nickName, platform);
            }

            @Override
            public void onError(SHARE_MEDIA p, int i, Throwable throwable) {
                super.onError(p, i, throwable);
                // Hides any dialog that waitingAuth put up once auth reports an error.
                mView.hideProgress();
            }
        });
    }

    @Override
    public void loginByMobile(String mobile, String password) {
        // The password goes through TextConvertUtils.toMD5 before it reaches the repository, never
        // as typed.
        mRepo.doLogin(mobile, TextConvertUtils.toMD5(password), new AbsDataLoadAdapter<LoginResult>() {
            @Override
            public void onLoadSucceed(LoginResult data) {
                mView.loginSucceed();
            }

            @Override
            public void onComplete() {
                // Hides the dialog LoginActivity shows before calling this method.
                mView.hideProgress();
            }
        });
    }

    private void loginByPlatform(final String openId, final String avatar, final String nickName, final Platform platform) {
        // Skips the request when there is no view to report to.
        if (mView == null) {
            return;
        }
        mRepo.doLoginPlatform(openId, platform, new AbsDataLoadAdapter<LoginResult>() {
            @Override
            public void onLoadSucceed(LoginResult result) {
                mView.hideProgress();
                mView.loginSucceed();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                // Every failure code is handled alike: the profile from auth goes to the bind
                // screen.
                mView.gotoBind(nickName, openId, avatar, platform);
            }
        });
    }

    @Override
    public void start() {

    }
}
