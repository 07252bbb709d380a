/*
 * Sends the create and resolve requests through the repository and, on success, tells the view to
 * launch the exercise or to close. start only fills in the user's own avatar from mAvatar.
 */
package live.joinfit.main.ui.train.challenge;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ChallengeResolve;
import live.joinfit.main.entity.ChallengeResult;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DetailPresenter extends BasePresenter<DetailContract.IView> implements DetailContract.IPresenter {

  DetailPresenter(DetailContract.IView view) {
    super(view);
  }

  @Override
  public void startChallenge(String challengerId, String actionId, int count) {
    mRepo.challengeFriend(challengerId, actionId, count, new AbsDataLoadAdapter<ChallengeResult>(mView) {
      @Override
      public void onLoadSucceed(ChallengeResult challengeResult) {
        // Forwards the count given by the caller together with the new challenge's server id.
        mView.launchChallenge(count, challengeResult.getId());
      }
    });
  }

  @Override
  public void resolveChallenge(String challengeId, String actionId, int count, boolean isAccept) {
    // An empty id sends no request, and the view gets no callback.
    if (TextUtils.isEmpty(challengeId)) return;

    // The flag becomes ACCEPT or REFUSE for the request, and the same flag picks the view callback
    // on success.
    mRepo.resolveChallenge(challengeId, isAccept ? ChallengeResolve.ACCEPT : ChallengeResolve.REFUSE, new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult commonResult) {
        if (isAccept) mView.launchChallenge(count, challengeId);
        else mView.refuseChallenge();
      }
    });
  }

  @Override
  public void start() {
    mView.showMyInfo(mAvatar);
  }
}
