/*
 * Declares the two roles of the store preview screen: a presenter that fetches store info, and a
 * view that shows it, an error state or an editable state.
 */
package com.velrinex.main.ui.v2.personal.coach;

import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface StorePreviewContract {

  interface IView extends IMVPView {

    void showStoreInfo(StoreInfo storeInfo);

    void whenError(boolean isEditable);

    void whenEditable();
  }

  interface IPresenter extends IMVPPresenter {

    void getStoreInfo();
  }
}
