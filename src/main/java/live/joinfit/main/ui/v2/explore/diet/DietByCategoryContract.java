/*
 * Pairs the diet-by-category view and presenter: the presenter loads through getDiets and answers
 * by calling showDiets with a list of names.
 */
package live.joinfit.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface DietByCategoryContract {

    interface IView extends IMVPView {
        void showDiets(List<String> dietList);
    }

    interface IPresenter extends IMVPPresenter {
        void getDiets();
    }
}
