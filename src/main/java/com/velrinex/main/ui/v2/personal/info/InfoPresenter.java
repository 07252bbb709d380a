/*
 * Turns the screen's birthday and avatar edits into repository calls and reports back through
 * updateSuccess. A birthday goes straight into one updateUserInfo request. An avatar is first
 * uploaded through uploadImages, and the first returned file name is then saved with a second
 * updateUserInfo request. mNickname, mRepo, mView and isCoach come from BasePresenter. start picks
 * the coach or trainee layout, and any UserInfoEvent also triggers a refresh.
 */
package com.velrinex.main.ui.v2.personal.info;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.entity.v2.OSSUploadResult;
import com.velrinex.main.event.UserInfoEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.PictureSelectorUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InfoPresenter extends BasePresenter<InfoContract.IView> implements InfoContract.IPresenter {
    InfoPresenter(InfoContract.IView view) {
        super(view);
    }

    @Override
    public void onEventMain(UserInfoEvent event) {
        super.onEventMain(event);
        // Any user info event refreshes the view, whichever field it concerns.
        mView.updateSuccess();
    }

    @Override
    public void update(InfoContract.IView.UpdateType updateType, Object object) {
        Map<String, Object> map = new HashMap<>(2);
        // The current nickname goes out with every update, alongside the changed field.
        map.put("nickname", mNickname);
        switch (updateType) {
            case BIRTHDAY:
                map.put("birthdate", object);
                break;
            case AVATAR:
                // The avatar path returns early, so the shared birthday request below is skipped;
                // object must be a LocalMedia here, or the cast throws.
                updateAvatar(PictureSelectorUtils.getLocalMediaPath((LocalMedia) object));
                return;
            default:
                break;
        }
        // Only the birthday path shows a progress indicator; it is hidden in onResponse before the
        // base handling runs.
        mView.waiting();
        mRepo.updateUserInfo(map, new AbsDataLoadAdapter<UserInfo>(mView) {
            @Override
            public void onResponse() {
                mView.hideProgress();
                super.onResponse();
            }

            @Override
            public void onLoadSucceed(UserInfo response) {
                mView.updateSuccess();
            }
        });
    }

    private void updateAvatar(String path) {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        mRepo.uploadImages(paths, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult response) {
                List<String> fileNames = response.getFileNames();
                // If the upload returns no file names, no profile update is sent and the view is
                // not notified.
                if (!CollectionUtils.isEmpty(fileNames)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("nickname", mNickname);
                    map.put("headPhoto", fileNames.get(0));
                    mRepo.updateUserInfo(map, new AbsDataLoadAdapter<UserInfo>(mView) {
                        @Override
                        public void onLoadSucceed(UserInfo response) {
                            mView.updateSuccess();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void start() {
        // Decides the coach or trainee layout once, using isCoach from the base presenter.
        if (isCoach()) {
            mView.whenIsCoach();
        } else {
            mView.whenIsTrainee();
        }
    }
}
