/*
 * Feeds the category grid: start calls getDietCategories, which hands MockData.STRING_ARRAY,
 * wrapped by Arrays.asList without copying, to the view in one synchronous call.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.MockData;

import java.util.Arrays;

class DietCategoryPresenter extends BasePresenter<DietCategoryContract.IView> implements DietCategoryContract.IPresenter {

    DietCategoryPresenter(DietCategoryContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getDietCategories();
    }

    @Override
    public void getDietCategories() {
        mView.showDietCategories(Arrays.asList(MockData.STRING_ARRAY));
    }
}
