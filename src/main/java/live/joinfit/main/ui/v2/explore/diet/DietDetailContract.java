/*
 * Pairs the diet detail view and presenter. The presenter loads through getFoodDetail and answers
 * with showFoodDetail. Each of doShare, doCollect and doLike has a matching success callback on
 * the view.
 */
package live.joinfit.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.v2.food.FoodDetail;

interface DietDetailContract {

    interface IView extends IMVPView {
        void showFoodDetail(FoodDetail foodDetail);

        void shareSuccess();

        /**
         * The flag gives the new collected state.
         */
        void collectSuccess(boolean collected);

        /**
         * The flag gives the new liked state.
         */
        void likeSuccess(boolean liked);
    }

    interface IPresenter extends IMVPPresenter {
        void getFoodDetail();

        void doShare();

        void doCollect();

        void doLike();
    }
}
