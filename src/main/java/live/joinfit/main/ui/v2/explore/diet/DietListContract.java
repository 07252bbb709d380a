/*
 * Pairs the diet list screen, which only displays a list of food entries, with a presenter that
 * has a single load call.
 */
package live.joinfit.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.food.FoodList;

interface DietListContract {
    interface IView extends IMVPView {
        void showDietList(List<FoodList.FoodBean> list);
    }

    interface IPresenter extends IMVPPresenter {
        void getDietList();
    }
}
