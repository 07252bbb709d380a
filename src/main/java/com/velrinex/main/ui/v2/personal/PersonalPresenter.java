/*
 * Drives the personal page. On start it loads the user whose id is stored under USER_ID, then
 * sends the view the profile, the trainee or trainer layout and three counts. It also passes
 * EventBus events for unread messages and updated user info to the same view on the main thread.
 */
package com.velrinex.main.ui.v2.personal;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.event.UnreadMessageEvent;
import com.velrinex.main.event.UserInfoEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.StorageUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalPresenter extends BasePresenter<PersonalContract.IView> implements PersonalContract.IPresenter {
    PersonalPresenter(PersonalContract.IView view) {
        super(view);
    }

    /**
     * Runs on the main thread, so the view can be updated directly with the count the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(UnreadMessageEvent event) {
        mView.showUnreadMessageCount(event.getCount());
    }

    @Override
    public void onEventMain(UserInfoEvent event) {
        // The base handling runs first, and then only the user part of the event's info is shown.
        super.onEventMain(event);
        mView.showUserInfo(event.getUserInfo().getUser());
    }




    @Override
    public void start() {
        getUserInfo();
    }

    @Override
    public void getUserInfo() {
        // The user id is read from storage on every call, and the result comes back through the
        // adapter callback.
        mRepo.getUserInfo(StorageUtils.getString("USER_ID"), new AbsDataLoadAdapter<UserInfo>() {
            @Override
            public void onLoadSucceed(UserInfo result) {
                // Any isTrainer value other than 0 selects the trainer layout. The counts are
                // passed in the order dynamic, concerned, fans.
                mView.showUserInfo(result.getUser());
                //根据默认身份改变
                if (result.getUser().getIsTrainer() == 0) {
                    //学员
                    mView.whenIsTrainee();
                } else {
                    //教练
                    mView.whenIsTrainer();
                }

                //加载统计人数
                mView.showCount(result.getUser().getDynamicNum(),result.getUser().getConcernedNum(),result.getUser().getFansNum());

            }
        });


    }



}
