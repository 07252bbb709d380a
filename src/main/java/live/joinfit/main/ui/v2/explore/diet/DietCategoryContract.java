/*
 * Pairs the diet-category view and presenter: getDietCategories loads the names and
 * showDietCategories receives them as a list.
 */
package live.joinfit.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietCategoryContract {

    interface IView extends IMVPView {
        void showDietCategories(List<String> dietCategories);
    }

    interface IPresenter extends IMVPPresenter {
        void getDietCategories();
    }
}
