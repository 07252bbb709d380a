/*
 * Declares the homepage screen's roles: the presenter loads the user and toggles concern, and the
 * view reacts with the profile, a trainee or coach branch, the concern label, own-profile
 * visibility and a fans refresh.
 */
package com.velrinex.main.ui.v2.personal.homepage;

import com.velrinex.main.entity.UserInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface HomepageContract {

  interface IView extends IMVPView {

    void showUserInfo(UserInfo.UserBean user);

    void refreshFans();

    void whenTrainee();

    void whenCoach();

    void showConcernStatus(boolean isConcerned);

    void whenIsMe();

    void whenIsNotMe();
  }

  interface IPresenter extends IMVPPresenter {

    void getUserInfo();

    void cancelConcern();

    void concern();

    void concernClicked();
  }
}
