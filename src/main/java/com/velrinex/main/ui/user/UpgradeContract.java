/*
 * Contract for the upgrade screen: the presenter checks the network type and downloads, and the
 * view prompts differently on and off Wifi.
 */
package com.velrinex.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface UpgradeContract {

  interface IPresenter extends IMVPPresenter {

    void checkNetworkState();

    /**
     * 去更新
     */
    void upgrade();
  }

  interface IView extends IMVPView {

    /**
     * 没有Wifi环境
     */
    void whenNoWifi();

    void whenNeedUpgrade();
  }
}
