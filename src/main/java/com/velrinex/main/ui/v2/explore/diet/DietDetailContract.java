/*
 * Declares the detail screen's two sides. The presenter loads a FoodDetail and handles share,
 * collect and like. The view shows the detail and reports each action's result, with a boolean for
 * collect and like.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.entity.v2.food.FoodDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DietDetailContract {

    interface IView extends IMVPView {
        void showFoodDetail(FoodDetail foodDetail);
        void shareSuccess();
        void collectSuccess(boolean collect);
        void likeSuccess(boolean like);
    }

    interface IPresenter extends IMVPPresenter {
        void getFoodDetail();
        void doShare();
        void doCollect();
        void doLike();
    }
}
