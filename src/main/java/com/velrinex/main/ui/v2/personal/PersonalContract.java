/*
 * MVP contract for the personal center: the presenter loads user info, and the view receives the
 * user's role, counts, profile and unread message count.
 */
package com.velrinex.main.ui.v2.personal;

import com.velrinex.main.entity.UserInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface PersonalContract {
    interface IView extends IMVPView {
        void whenIsTrainee();

        void whenIsTrainer();

        void showCount(int article, int concern, int fans);

        void showUserInfo(UserInfo.UserBean userInfo);

        void showUnreadMessageCount(int count);
    }

    interface IPresenter extends IMVPPresenter {
        void getUserInfo();
    }
}
