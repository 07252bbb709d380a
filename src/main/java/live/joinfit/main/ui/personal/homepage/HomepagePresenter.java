/*
 * Loads one user's profile for the homepage and tracks whether that user is followed. start
 * fetches the profile. The load result either goes to whenIsCoach for a trainer or to
 * showPersonalInfo plus showConcern. doConcern flips the follow state through the repository and
 * broadcasts it on EventBus. Profile-change events refresh the page when it is the current user's
 * own.
 */
package live.joinfit.main.ui.personal.homepage;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.event.UserInfoEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class HomepagePresenter extends BasePresenter<HomepageContract.IView> implements HomepageContract.IPresenter {

    /**
     * The user whose homepage is shown.
     */
    private String mPersonId;
    /**
     * The last known follow state; it starts false and is set only by a non-trainer load or a
     * successful toggle.
     */
    private boolean mIsConcerned;

    HomepagePresenter(String userId, HomepageContract.IView view) {
        super(view);
        this.mPersonId = userId;
        // A null or empty id falls back to the inherited mUserId, so the page then shows that
        // user's own profile.
        if (TextUtils.isEmpty(this.mPersonId)) {
            this.mPersonId = mUserId;
        }
    }

    @Override
    public void start() {
        getPersonalInfo();
    }

    @Override
    public void onEventMain(UserInfoEvent event) {
        super.onEventMain(event);
        // Only the own page of a non-trainer (isTrainer 0) is redrawn from the event; other pages
        // ignore it.
        if (isMe() && event.getUserInfo().getUser().getIsTrainer() == 0) {
            mView.showPersonalInfo(event.getUserInfo().getUser(), true);
        }
    }

    @Override
    public void getPersonalInfo() {
        mRepo.getUserInfo(mPersonId, new AbsDataLoadAdapter<UserInfo>() {
            @Override
            public void onLoadSucceed(UserInfo userInfo) {
                // For a trainer (isTrainer 1) no follow state is read, so mIsConcerned keeps its
                // previous value.
                if (userInfo.getUser().getIsTrainer() == 1) {
                    mView.whenIsCoach(userInfo.getUser());
                } else {
                    mView.showPersonalInfo(userInfo.getUser(), mUserId.equals(mPersonId));
                    // A status that does not equal the CONCERNED value, including null, counts as
                    // not followed.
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
                // The view and event get the new state before the field flips; from false, the
                // view shows true, the event carries true, then the field becomes true.
                mView.showConcern(!mIsConcerned);
                EventBus.getDefault().post(new ConcernEvent(mPersonId, !mIsConcerned));
                mIsConcerned = !mIsConcerned;
            }
        };

        // The current state picks the call: followed means unfollow, otherwise follow.
        if (mIsConcerned) {
            mRepo.doCancelConcern(mPersonId, loadAdapter);
        } else {
            mRepo.doConcern(mPersonId, loadAdapter);
        }
    }

    @Override
    public void doChat() {

    }

    @Override
    public void updateBackground() {

    }

    @Override
    public boolean isMe() {
        return mUserId.equals(mPersonId);
    }
}
