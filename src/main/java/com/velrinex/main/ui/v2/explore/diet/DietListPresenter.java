/*
 * Loads a food list for a query type and key fixed at construction, and passes the returned items
 * to the view on success. start simply triggers that load, so each call to start issues a fresh
 * request.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.DietListQueryType;
import com.velrinex.main.entity.v2.food.FoodList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DietListPresenter extends BasePresenter<DietListContract.IView>
    implements DietListContract.IPresenter {

  private DietListQueryType mType;
  private String mKey;

  /**
   * The type and key are kept unchanged for every later getDietList call.
   */
  DietListPresenter(DietListContract.IView view, DietListQueryType type, String key) {
    super(view);
    mType = type;
    mKey = key;
  }

  @Override
  public void getDietList() {
    // Only onLoadSucceed is overridden, so any other outcome falls to AbsDataLoadAdapter's default
    // handling.
    mRepo.getFoodList(mKey, mType, new AbsDataLoadAdapter<FoodList>() {
      @Override
      public void onLoadSucceed(FoodList data) {
        mView.showDietList(data.getFoodList());
      }
    });
  }

  @Override
  public void start() {
    getDietList();
  }

}
