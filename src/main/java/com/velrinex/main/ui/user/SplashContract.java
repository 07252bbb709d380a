/*
 * Contract between the splash screen and its presenter: the presenter picks the destination,
 * locates and checks for upgrades, while the view requests permissions and navigates.
 */
package com.velrinex.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface SplashContract {

  interface IPresenter extends IMVPPresenter {

    /**
     * 去哪里(开始教程,或者选择登录,或者直接进入主界面)
     */
    void gotoWhere();

    /**
     * 定位
     */
    void doLocate();

    /**
     * 释放
     */
    void releaseLocate();

    /**
     * 升级查询
     */
    void queryUpgrade();
  }

  interface IView extends IMVPView {

    void gotoLogin();

    void gotoMain();

    /**
     * 第一次打开需要展示教程
     */
    void gotoGuide();


    void requestPermission();
  }
}
