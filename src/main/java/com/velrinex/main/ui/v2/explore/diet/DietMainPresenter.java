/*
 * Loads the diet home page in two independent requests: the diet banner and the food category
 * list. start issues both with no ordering between them, so either response may arrive first. Only
 * the category request touches the refresh state: it hides the spinner on completion and passes
 * the categories on when loading succeeds.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.food.ExploreFood;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DietMainPresenter extends BasePresenter<DietMainContract.IView>
    implements DietMainContract.IPresenter {


  DietMainPresenter(DietMainContract.IView view) {
    super(view);
  }

  @Override
  public void getBanner() {
    // Banner failures are left to AbsDataLoadAdapter's defaults and have no effect on the spinner.
    mRepo.getExploreBanner(BannerType.DIET, new AbsDataLoadAdapter<ExploreBanner>() {
      @Override
      public void onLoadSucceed(ExploreBanner data) {
        mView.showBanner(data.getBanner());
      }
    });
  }

  @Override
  public void getDietType() {
    mRepo.getExploreFood(new AbsDataLoadAdapter<ExploreFood>() {
      @Override
      public void onComplete() {
        // Runs after a failure as well, so a failed refresh does not leave the spinner turning.
        mView.showRefresh(false);
      }

      @Override
      public void onLoadSucceed(ExploreFood food) {
        mView.showDietType(food.getFoodCountInfo());
      }
    });
  }

  @Override
  public void start() {
    getBanner();
    getDietType();
  }
}
