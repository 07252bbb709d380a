/*
 * Contract between the homepage screen and its presenter: the presenter loads a user and toggles
 * following, and calls the view back to show the profile, the follow state or the coach case.
 */
package com.velrinex.main.ui.personal.homepage;

import com.velrinex.main.entity.UserInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface HomepageContract {

    interface IView extends IMVPView {
        void showPersonalInfo(UserInfo.UserBean user, boolean isMe);

        void showConcern(boolean isConcerned);

        void whenIsCoach(UserInfo.UserBean userBean);
    }

    interface IPresenter extends IMVPPresenter {
        void getPersonalInfo();

        void doConcern();

        boolean isMe();

        void updateBackground();

        void doChat();
    }
}
