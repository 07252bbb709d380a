/*
 * Fetches coaches 20 per page and restarts at page 1 whenever the keyword changes. Example: start
 * passes an empty keyword, which differs from the initial null mOldNickname, so page 1 loads.
 * Later calls with the same keyword load pages 2, 3 and so on.
 */
package com.velrinex.main.ui.explore.coach;

import android.support.annotation.NonNull;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExploreCoachOrder;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class CoachPresenter extends BasePresenter<CoachContract.IView>
    implements CoachContract.IPresenter {
  private int mPageNumber = 1;

  private int mPageSize = 20;

  private String mOldNickname;

  CoachPresenter(CoachContract.IView view) {
    super(view);
  }

  @Override
  public void getCoach(ExploreCoachOrder order, @NonNull String keyword) {
    if (!keyword.equals(mOldNickname)) {
      mPageNumber = 1;
      mOldNickname = keyword;
    }
    mRepo.getCoaches(order, keyword, mPageNumber, mPageSize,
        new AbsDataLoadAdapter<ExploreCoach>() {
          @Override
          public void onLoadSucceed(ExploreCoach data) {
            mView.showCoach(data.getCoaches(), mPageNumber, data.getPages().getTotalPages());
            // The view has already received the number of the page just loaded. The counter
            // advances only after a success.
            mPageNumber++;
          }
        });
  }

  @Override
  public void start() {
    getCoach(ExploreCoachOrder.ASC, "");
  }
}
