/*
 * Pages through coaches for a sort order and nickname. mPageNumber holds the page to request next:
 * it resets to 1 whenever the nickname differs from the last one, and rises by one after each
 * successful page, e.g. start requests page 1, then load-more requests 2, 3 and so on.
 */
package live.joinfit.main.ui.explore.coach;

import android.support.annotation.NonNull;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExploreCoachOrder;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CoachPresenter extends BasePresenter<CoachContract.IView>
    implements CoachContract.IPresenter {

  private int mPageNumber = 1;

  private int mPageSize = 20;

  private String mOldNickname;

  CoachPresenter(CoachContract.IView view) {
    super(view);
  }

  @Override
  public void getCoach(ExploreCoachOrder order, @NonNull String nickname) {
    if (!nickname.equals(mOldNickname)) {
      mPageNumber = 1;
      mOldNickname = nickname;
    }
    mRepo.getCoaches(order, nickname, mPageNumber, mPageSize,
        new AbsDataLoadAdapter<ExploreCoach>() {
          @Override
          public void onLoadSucceed(ExploreCoach data) {
            // The page number is passed before the increment, so the view gets the number of the
            // page just shown.
            mView.showCoach(data.getCoaches(), mPageNumber, data.getPages().getTotalPages());
            mPageNumber++;
          }
        });
  }

  @Override
  public void start() {
    getCoach(ExploreCoachOrder.ASC, "");
  }
}
