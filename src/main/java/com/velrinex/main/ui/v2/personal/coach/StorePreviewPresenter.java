/*
 * Fetches one coach's store through the repository and pushes it to the view. It decides the
 * view's mode by comparing the coach id with getUserId(). If they match, the view is made editable
 * at construction. On a failed load, both the tip shown and the flag passed to whenError follow
 * the same comparison.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class StorePreviewPresenter extends BasePresenter<StorePreviewContract.IView>
    implements StorePreviewContract.IPresenter {

  private String mCoachId;

  StorePreviewPresenter(StorePreviewContract.IView view, String coachId) {
    super(view);
    mCoachId = coachId;
    // This runs inside the constructor, before start, so the view must already be able to accept
    // whenEditable.
    if (TextUtils.equals(getUserId(), mCoachId)) {
      view.whenEditable();
    }
  }

  @Override
  public void start() {
    getStoreInfo();
  }

  @Override
  public void getStoreInfo() {
    mRepo.getCoachStore(mCoachId, new AbsDataLoadAdapter<StoreInfo>() {
      @Override
      public void onLoadSucceed(StoreInfo storeInfo) {
        mView.showStoreInfo(storeInfo);
      }

      @Override
      public void onFailed(String code, String message) {
        if (TextUtils.equals(mCoachId, getUserId())) {
          mView.showTips("您暂无门店");
        } else {
          mView.showTips("该教练暂无门店");
        }
        mView.whenError(TextUtils.equals(mCoachId, getUserId()));
      }
    });
  }
}
