/*
 * Loads the training banner and recommended plans, twenty per page. mPageNumber is the page to
 * request next and goes up by one after each accepted page. mRefreshGeneration marks each refresh,
 * so a page requested before the latest refresh is dropped when it arrives.
 */
package com.velrinex.main.ui.v2.explore.train;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ExploreTrainPresenter extends BasePresenter<ExploreTrainContract.IView>
    implements ExploreTrainContract.IPresenter {

  /**
   * Starts at the first page and is reset to 1 on every refresh.
   */
  private int mPageNumber = 1;

  /**
   * Bumped on every refresh so responses to earlier requests can be told apart.
   */
  private int mRefreshGeneration;

  ExploreTrainPresenter(ExploreTrainContract.IView view) {
    super(view);
  }

  @Override
  public void getBanner() {
    mRepo.getExploreBanner(BannerType.TRAIN, new AbsDataLoadAdapter<ExploreBanner>() {
      @Override
      public void onLoadSucceed(ExploreBanner data) {
        mView.showBanner(data.getBanner());
      }
    });
  }

  @Override
  public void getRecommendPlans(boolean refresh) {
    if (refresh) {
      mPageNumber = 1;
      mRefreshGeneration++;
    }
    // Captured per request. For example, a load-more sent in generation 2 whose reply arrives
    // after a refresh has moved the counter to 3 is ignored and does not advance the page.
    final int generation = mRefreshGeneration;
    mRepo.getPlan(PlanQueryOrderType.RECOMMEND, mPageNumber, 20, new AbsDataLoadAdapter<PlanList>() {
      @Override
      public void onLoadSucceed(PlanList data) {
        if (generation != mRefreshGeneration) {
          return;
        }
        // The view gets the page number before the increment, so the first response after a
        // refresh reports page 1 and the next request asks for page 2.
        mView.showRecommendPlans(data.getPrograms(), mPageNumber, data.getPages().getTotalPages());
        mPageNumber++;
      }
    });
  }

  @Override
  public void start() {
    getBanner();
    getRecommendPlans(true);
  }
}
