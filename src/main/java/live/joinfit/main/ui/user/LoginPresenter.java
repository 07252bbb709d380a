/*
 * Runs LoginActivity's login requests through Repository and turns their outcomes into IView
 * calls. A phone login sends the mobile number and the password after TextConvertUtils.toMD5. A
 * third-party login first authorizes through ShareUtils, then tries a platform login with the
 * returned uid. If that fails, it passes the profile to gotoBind so the user can bind an account.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.util.TextConvertUtils;
import com.telbelix.base.util.TextsUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.Platform;
import live.joinfit.main.entity.LoginResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.repository.Repository;
import live.joinfit.main.util.ShareUtils;

class LoginPresenter extends BasePresenter<LoginContract.IView>
        implements LoginContract.IPresenter {

    LoginPresenter(LoginContract.IView v) {
        super(v);
        // mRepo must be set here, before any login method runs.
        mRepo = new Repository(this);
    }

    @Override
    public void doAuth(final Platform platform) {
        // Because of this cast, doAuth works only when the view is a LoginActivity.
        ShareUtils.doAuth((LoginActivity) mView, platform, new ShareUtils.UMAuthAdapter() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                mView.waitingAuth();
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String avatar = map.get("iconurl");
                // A missing or empty name becomes the empty string, so the length check below
                // never sees null.
                String nickname = TextsUtils.whichNotEmpty(map.get("name"), "");
                final String openId = map.get("uid");

                // Nicknames are cut to their first 10 characters; for example, a 12-character name
                // keeps only characters 0 to 9.
                nickname = (nickname.length() > 10) ? nickname.substring(0, 10) : nickname;
                loginByPlatform(openId, avatar, nickname, platform);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                super.onError(share_media, i, throwable);

                mView.hideProgress();
            }
        });
    }

    @Override
    public void loginByMobile(String mobile, String password) {
        mRepo.doLogin(mobile, TextConvertUtils.toMD5(password), new AbsDataLoadAdapter<LoginResult>() {
            @Override
            public void onLoadSucceed(LoginResult data) {
                mView.loginSucceed();
            }

            @Override
            public void onComplete() {
                mView.hideProgress();
            }
        });
    }

    private void loginByPlatform(final String openId, final String avatar, final String nickname,
                                 final Platform platform) {
        // Skips the request when the view is gone, because every callback below calls into mView.
        if (mView == null) {
            return;
        }

        mRepo.doLoginPlatform(openId, platform,
                new AbsDataLoadAdapter<LoginResult>() {
                    @Override
                    public void onLoadSucceed(LoginResult data) {
                        mView.hideProgress();
                        mView.loginSucceed();
                    }

                    @Override
                    public void onFailed(String code, String errorMsg) {
                        // Any failure of the platform login, whatever its code, leads to binding,
                        // and the progress dialog is not hidden here.
                        mView.gotoBind(nickname, openId, avatar, platform);
                    }
                });
    }

    @Override
    public void start() {

    }
}
