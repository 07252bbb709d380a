/*
 * Loads a user's profile for the homepage and keeps its follow state in step with the server.
 * start calls getPersonalInfo, whose result goes to whenIsCoach for a trainer and otherwise shows
 * the profile and follow state. doConcern then flips that state through the repository and
 * broadcasts a ConcernEvent. mIsConcerned is shared by both and reflects the server only after a
 * non-trainer profile has loaded.
 */
package com.velrinex.main.ui.personal.homepage;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.event.UserInfoEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class HomepagePresenter extends BasePresenter<HomepageContract.IView> implements HomepageContract.IPresenter {
    /**
     * Id of the profile shown; after the constructor it is never empty.
     */
    private String mPersonId;
    /**
     * Follow state from the last load or successful toggle; false until getPersonalInfo succeeds.
     */
    private boolean mIsConcerned;

    HomepagePresenter(String personId, HomepageContract.IView view) {
        super(view);
        this.mPersonId = personId;
        // An empty or null id falls back to the signed-in user's id, which makes isMe true.
        if (TextUtils.isEmpty(mPersonId)) {
            mPersonId = mUserId;
        }
    }

    @Override
    public void onEventMain(UserInfoEvent event) {
        super.onEventMain(event);
        // Profile changes posted elsewhere refresh the screen only when it shows the signed-in
        // user and that user is not a trainer.
        if (isMe() && event.getUserInfo().getUser().getIsTrainer() == 0) {
            mView.showPersonalInfo(event.getUserInfo().getUser(), true);
        }
    }

    @Override
    public void getPersonalInfo() {
        mRepo.getUserInfo(mPersonId, new AbsDataLoadAdapter<UserInfo>() {
            @Override
            public void onLoadSucceed(UserInfo userInfo) {
                if (userInfo.getUser().getIsTrainer() == 1) {
                    //教练类型
                    mView.whenIsCoach(userInfo.getUser());
                } else {
                    mView.showPersonalInfo(userInfo.getUser(), mUserId.equals(mPersonId));
                    //判断是否关注，显示关注状态
                    mIsConcerned = ConcernStatus.CONCERNED.getValue().equals(userInfo.getConcernedStatus());
                    mView.showConcern(mIsConcerned);
                }
            }
        });
    }

    @Override
    public void doConcern() {
        AbsDataLoadAdapter<CommonResult> loadAdapter = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // The view and the event get the new state before the field flips; for example,
                // with mIsConcerned true, a successful cancel shows and posts false, then stores
                // false.
                mView.showConcern(!mIsConcerned);
                EventBus.getDefault().post(new ConcernEvent(mPersonId, !mIsConcerned));
                mIsConcerned = !mIsConcerned;
            }
        };
        // Picks cancel or follow from the current state; only the success callback updates the
        // state.
        if (mIsConcerned) {
            mRepo.doCancelConcern(mPersonId, loadAdapter);
        } else {
            mRepo.doConcern(mPersonId, loadAdapter);
        }
    }

    @Override
    public boolean isMe() {
        return mUserId.equals(mPersonId);
    }

    @Override
    public void start() {
        getPersonalInfo();
    }

    @Override
    public void updateBackground() {
    }

    @Override
    public void doChat() {
    }
}
