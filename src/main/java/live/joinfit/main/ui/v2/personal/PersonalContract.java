/*
 * Defines the calls between the personal tab and its presenter. The presenter fetches user data,
 * and the view shows the profile, counters, unread badge and the rows for trainees or trainers.
 */
package live.joinfit.main.ui.v2.personal;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.UserInfo;

interface PersonalContract {

    interface IView extends IMVPView {

        void whenIsTrainee();

        void whenIsTrainer();

        void showCount(int articleCount, int concernCount, int fansCount);

        void showUserInfo(UserInfo.UserBean userBean);

        void showUnreadMessageCount(int count);
    }

    interface IPresenter extends IMVPPresenter {

        void getUserInfo();
    }
}
