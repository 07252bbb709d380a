/*
 * Defines the calls between the store preview screen and its presenter: the presenter loads store
 * data and tells the view what to show, whether the store is editable, and when loading failed.
 */
package live.joinfit.main.ui.v2.personal.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.v2.user.coach.StoreInfo;

interface StorePreviewContract {
  interface IView extends IMVPView {
    void showStoreInfo(StoreInfo storeInfo);

    void whenEditable();

    /**
     * isMe is true when the failed store belongs to the logged-in user.
     */
    void whenError(boolean isMe);
  }

  interface IPresenter extends IMVPPresenter {
    void getStoreInfo();
  }
}
