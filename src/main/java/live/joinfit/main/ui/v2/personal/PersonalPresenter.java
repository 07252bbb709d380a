/*
 * Loads the signed-in user's profile for the personal screen and keeps the view current through
 * event-bus events. start triggers getUserInfo, which reads the stored user id and asks the
 * repository for the profile. On success it shows the user, picks the trainee or trainer layout
 * and shows three counts. Later unread-message and user-info events refresh the badge count and
 * the shown user on the main thread.
 */
package live.joinfit.main.ui.v2.personal;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.event.UnreadMessageEvent;
import live.joinfit.main.event.UserInfoEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.StorageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class PersonalPresenter extends BasePresenter<PersonalContract.IView>
        implements PersonalContract.IPresenter {

    PersonalPresenter(PersonalContract.IView view) {
        super(view);
    }

    /**
     * Delivered on the main thread because it touches the view; the count is passed through
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadMessageEvent event) {
        mView.showUnreadMessageCount(event.getCount());
    }

    /**
     * Overrides a handler declared in BasePresenter; super runs first so the base handling happens
     * before the view is refreshed.
     */
    @Override
    public void onEventMain(UserInfoEvent event) {
        super.onEventMain(event);
        mView.showUserInfo(event.getUserInfo().getUser());
    }

    @Override
    public void start() {
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        mRepo.getUserInfo(StorageUtils.getString("USER_ID"),
                new AbsDataLoadAdapter<UserInfo>() {
                    @Override
                    public void onLoadSucceed(UserInfo result) {
                        mView.showUserInfo(result.getUser());

                        // An isTrainer value of 0 means trainee; any other value, e.g. 1 or 2,
                        // takes the trainer branch.
                        if (result.getUser().getIsTrainer() == 0) {
                            mView.whenIsTrainee();
                        } else {
                            mView.whenIsTrainer();
                        }

                        // Counts are passed in the order dynamic, concerned, fans, which must
                        // match showCount's parameter order.
                        mView.showCount(result.getUser().getDynamicNum(),
                                result.getUser().getConcernedNum(),
                                result.getUser().getFansNum());
                    }
                });
    }
}
