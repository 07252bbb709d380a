/*
 * Splits the splash work between screen and presenter: the presenter decides the destination,
 * locates and starts the upgrade check, while the view requests permissions and opens the guide,
 * login or main screen.
 */
package live.joinfit.main.ui.user;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface SplashContract {

  interface IPresenter extends IMVPPresenter {
    void gotoWhere();

    void doLocate();

    void releaseLocate();

    void queryUpgrade();
  }

  interface IView extends IMVPView {
    void gotoGuide();

    void gotoMain();

    void gotoLogin();

    void requestPermission();
  }
}
