/*
 * Defines the calls between the profile homepage and its presenter: the presenter loads the user,
 * reports whether it is the viewer's own page, coach or trainee, and handles following; the view
 * shows the results and refreshes the fans list.
 */
package live.joinfit.main.ui.v2.personal.homepage;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.UserInfo;

interface HomepageContract {
  interface IView extends IMVPView {
    void showUserInfo(UserInfo.UserBean userBean);

    void showConcernStatus(boolean concern);

    void whenIsMe();

    void whenIsNotMe();

    /**
     * Coach pages are handled elsewhere; the activity leaves for the coach homepage.
     */
    void whenCoach();

    void whenTrainee();

    void refreshFans();
  }

  interface IPresenter extends IMVPPresenter {
    void getUserInfo();

    /**
     * Switches between concern and cancelConcern depending on the current follow state.
     */
    void concernClicked();

    void cancelConcern();

    void concern();
  }
}
