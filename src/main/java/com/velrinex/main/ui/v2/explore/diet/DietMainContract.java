/*
 * Declares the diet home screen's contract: the presenter fetches a banner and the food
 * categories, and the view shows each one and drives its pull-to-refresh spinner through
 * showRefresh.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.food.ExploreFood;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietMainContract {

  interface IView extends IMVPView {
    void showBanner(List<ExploreBanner.BannerBean> list);

    void showDietType(List<ExploreFood.FoodCategoryBean> list);

    void showRefresh(boolean isRefreshing);
  }

  interface IPresenter extends IMVPPresenter {
    void getBanner();

    void getDietType();
  }

}
