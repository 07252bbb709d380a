/*
 * Loads a coach's store through the repository and forwards the result to the store preview view.
 * Edit mode is decided once, in the constructor, by comparing the coach id with the logged-in
 * user's id; start triggers the load.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.user.coach.StoreInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class StorePreviewPresenter extends BasePresenter<StorePreviewContract.IView>
    implements StorePreviewContract.IPresenter {
  private String mCoachId;

  StorePreviewPresenter(StorePreviewContract.IView view, String coachId) {
    super(view);
    mCoachId = coachId;
    // Runs on the view passed in, before the base class's mView is used anywhere here, so the edit
    // state is set before any data arrives.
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
      public void onLoadSucceed(StoreInfo result) {
        mView.showStoreInfo(result);
      }

      @Override
      public void onFailed(String errorCode, String errorMsg) {
        // On any load failure the tip differs by owner, one wording for the user's own page and
        // another for someone else's, and whenError gets the same ownership result.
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
