/*
 * Sends the collected profile answers to the repository as a user info update and tells the view
 * when it succeeds.
 */
package live.joinfit.main.ui.v2.personal.profile;

import java.util.HashMap;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ProfilePresenter extends BasePresenter<ProfileContract.IView> implements ProfileContract.IPresenter {

    @Override public void start() {

    }

    ProfilePresenter(ProfileContract.IView view) {
        super(view);
    }

    @Override public void submit(Map<String, String> profile) {
        // Copied entry by entry into a Map<String,Object>, the type passed to updateUserInfo here.
        Map<String,Object> params = new HashMap<>();
        for (Map.Entry<String, String> entry : profile.entrySet()) {
            params.put(entry.getKey(),entry.getValue());
        }

        mView.waiting();

        mRepo.updateUserInfo(params, new AbsDataLoadAdapter<UserInfo>(mView) {
            @Override public void onLoadSucceed(UserInfo userInfo) {
                mView.submitSuccess();
            }

            // Hides the progress shown by waiting() before the base handling runs; submitSuccess
            // is reached only through onLoadSucceed.
            @Override public void onResponse() {
                mView.hideProgress();
                super.onResponse();
            }
        });
    }

}
