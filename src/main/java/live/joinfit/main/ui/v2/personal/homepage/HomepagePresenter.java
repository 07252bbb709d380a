/*
 * Loads a user's profile and follow state for the homepage and handles follow and unfollow. The
 * constructor tells the view at once whether the page belongs to the logged-in user. After a
 * successful follow change the presenter updates the view's label and its cached state, refetches
 * the user to refresh counts, and asks the view to refresh the fans list.
 */
package live.joinfit.main.ui.v2.personal.homepage;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.UserInfo;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.StorageUtils;

class HomepagePresenter extends BasePresenter<HomepageContract.IView>
    implements HomepageContract.IPresenter {
  private String mUserId;
  /**
   * Cached follow state; false until a trainee's user info loads, and set again by each successful
   * follow change.
   */
  private boolean mIsConcerned;

  HomepagePresenter(HomepageContract.IView view, String userId) {
    super(view);
    mUserId = userId;
    // Decided once per presenter, so own-page visibility does not depend on the network load.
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
      public void onLoadSucceed(UserInfo result) {
        // An isTrainer value of 1 marks a coach; the view is redirected and no follow state or
        // user info is shown.
        if (result.getUser().getIsTrainer() == 1) {
          mView.whenCoach();
        } else {
          mView.whenTrainee();
          // Compares the constant's value against the response, so a null concernedStatus counts
          // as not followed.
          mIsConcerned = ConcernStatus.CONCERNED.getValue().equals(result.getConcernedStatus());
          mView.showConcernStatus(mIsConcerned);
          mView.showUserInfo(result.getUser());
        }
      }
    });
  }

  @Override
  public void cancelConcern() {
    mRepo.doCancelConcern(mUserId, new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        mView.showConcernStatus(false);
        mIsConcerned = false;
        // Refetching brings updated fan and follow counts, which showUserInfo writes into the tab
        // titles.
        getUserInfo();
        mView.refreshFans();
      }
    });
  }

  @Override
  public void concern() {
    mRepo.doConcern(mUserId, new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        mView.showConcernStatus(true);
        mIsConcerned = true;
        getUserInfo();
        mView.refreshFans();
      }
    });
  }

  @Override
  public void concernClicked() {
    // With mIsConcerned still false before any load, a tap triggers a follow request.
    if (mIsConcerned) {
      cancelConcern();
    } else {
      concern();
    }
  }
}
