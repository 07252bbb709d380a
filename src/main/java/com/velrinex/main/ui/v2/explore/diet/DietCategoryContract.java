/*
 * Pairs the category grid screen with its presenter: a call to getDietCategories on the presenter
 * ends in showDietCategories on the view, carrying a list of strings.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietCategoryContract {

    interface IView extends IMVPView {
        void showDietCategories(List<String> categories);
    }

    interface IPresenter extends IMVPPresenter {
        void getDietCategories();
    }
}
