/*
 * Declares the view and presenter roles for the paged exercise-action list: the presenter fetches
 * by keyword, and the view renders each page.
 */
package live.joinfit.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Action;

interface ActionContract {
    interface IView extends IMVPView {
        void showActions(List<Action.ExerciseBean> list, int pageNumber, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        void getActions(String keyword);
    }
}
