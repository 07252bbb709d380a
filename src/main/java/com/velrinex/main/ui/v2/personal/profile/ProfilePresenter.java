/*
 * Saves the wizard's answers. submit copies the string map into an Object-valued map for the
 * repository's updateUserInfo, shows a waiting state, and on success calls submitSuccess on the
 * view. onResponse hides the progress before delegating to the adapter's own handling.
 */
package com.velrinex.main.ui.v2.personal.profile;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import java.util.HashMap;
import java.util.Map;

class ProfilePresenter extends BasePresenter<ProfileContract.IView> implements ProfileContract.IPresenter {

    ProfilePresenter(ProfileContract.IView mView) {
        super(mView);
    }

    @Override
    public void submit(Map<String, String> profile) {
        // Entries are copied because updateUserInfo is passed a Map<String, Object>, and a
        // Map<String, String> cannot be passed as one.
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, String> entry : profile.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        mView.waiting();
        mRepo.updateUserInfo(map, new AbsDataLoadAdapter<UserInfo>(mView) {
            @Override
            public void onLoadSucceed(UserInfo data) {
                mView.submitSuccess();
            }

            @Override
            public void onResponse() {
                mView.hideProgress();
                super.onResponse();
            }
        });
    }

    @Override
    public void start() {

    }
}
