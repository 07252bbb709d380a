/*
 * Drives the homepage for one user id. It loads the user, sends coaches to the coach page, and for
 * anyone else reports the concern status and the profile to the view. It keeps the last known
 * concern status in mIsConcerned so concernClicked can choose concern or cancel. After either
 * request succeeds it updates the label at once, re-fetches the user to refresh the counts, and
 * asks the view to reload the fans list. Whether the chat and concern controls show is decided
 * once, in the constructor.
 */
package com.velrinex.main.ui.v2.personal.homepage;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.UserInfo;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.StorageUtils;

class HomepagePresenter extends BasePresenter<HomepageContract.IView>
    implements HomepageContract.IPresenter {

  private String mUserId;
  private boolean mIsConcerned;

  HomepagePresenter(HomepageContract.IView view, String userId) {
    super(view);
    mUserId = userId;
    // This runs before start, so own-profile controls are hidden before any data loads.
    if (StorageUtils.isMe(mUserId)) {
      view.whenIsMe();
    } else {
      view.whenIsNotMe();
    }
  }

  @Override
  public void start() {
    getUserInfo();
  }

  @Override
  public void getUserInfo() {
    mRepo.getUserInfo(mUserId, new AbsDataLoadAdapter<UserInfo>() {

      @Override
      public void onLoadSucceed(UserInfo userInfo) {
        // getIsTrainer() equal to 1 marks a coach; any other value is handled as a trainee.
        if (userInfo.getUser().getIsTrainer() == 1) {
          mView.whenCoach();
        } else {
          mView.whenTrainee();
          // equals is called on the enum's value, so a null status in the response counts as not
          // concerned.
          mIsConcerned =
              ConcernStatus.CONCERNED.getValue().equals(userInfo.getConcernedStatus());
          mView.showConcernStatus(mIsConcerned);
          mView.showUserInfo(userInfo.getUser());
        }
      }
    });
  }

  @Override
  public void cancelConcern() {
    mRepo.doCancelConcern(mUserId, new AbsDataLoadAdapter<CommonResult>(mView) {

      @Override
      public void onLoadSucceed(CommonResult commonResult) {
        mView.showConcernStatus(false);
        mIsConcerned = false;
        // The re-fetch reloads the counts shown in the tabs, and refreshFans reloads the fans
        // list.
        getUserInfo();
        mView.refreshFans();
      }
    });
  }

  @Override
  public void concern() {
    mRepo.doConcern(mUserId, new AbsDataLoadAdapter<CommonResult>(mView) {

      @Override
      public void onLoadSucceed(CommonResult commonResult) {
        mView.showConcernStatus(true);
        mIsConcerned = true;
        getUserInfo();
        mView.refreshFans();
      }
    });
  }

  @Override
  public void concernClicked() {
    // This uses the status from the last load or toggle; before the first load it is false, so a
    // click sends a concern request.
    if (mIsConcerned) {
      cancelConcern();
    } else {
      concern();
    }
  }
}
