/*
 * Declares the training explore screen's contract: the presenter fetches a banner and pages of
 * recommended plans, and the view receives each page with its page number and the total page
 * count.
 */
package com.velrinex.main.ui.v2.explore.train;

import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.train.PlanList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ExploreTrainContract {

  interface IView extends IMVPView {
    void showBanner(List<ExploreBanner.BannerBean> list);

    void showRecommendPlans(List<PlanList.ProgramsBean> list, int pageNumber, int totalPages);
  }

  interface IPresenter extends IMVPPresenter {
    void getBanner();

    /**
     * true restarts from page one; false asks for the next page.
     */
    void getRecommendPlans(boolean refresh);
  }

}
