/*
 * Pairs the diet list view and presenter: the presenter loads food items and hands the resulting
 * list to showDietList.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.entity.v2.food.FoodList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietListContract {

  interface IView extends IMVPView {
    void showDietList(List<FoodList.FoodBean> list);
  }

  interface IPresenter extends IMVPPresenter {

    void getDietList();

  }

}
