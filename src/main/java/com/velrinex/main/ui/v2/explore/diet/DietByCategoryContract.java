/*
 * Pairs the category-list screen with its presenter: the presenter's getDiets delivers a list of
 * strings to the view through showDiets.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietByCategoryContract {

    interface IView extends IMVPView {
        void showDiets(List<String> diets);
    }

    interface IPresenter extends IMVPPresenter {
        void getDiets();
    }
}
