/*
 * Contract for the upgrade screen: the presenter checks the network type and starts the download,
 * and the view shows the Wi-Fi or non-Wi-Fi confirmation.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface UpgradeContract {

  interface IPresenter extends IMVPPresenter {
    void checkNetworkState();

    void upgrade();
  }


  interface IView extends IMVPView {
    void whenNoWifi();

    void whenNeedUpgrade();
  }
}
