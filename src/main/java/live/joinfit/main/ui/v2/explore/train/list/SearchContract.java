/*
 * Contract between the search screen and its presenter. The presenter pushes history, hint text
 * and paged results to the view, and the view asks it to search or to clear history.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.datebase.SearchHistory;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.PlanList;

public interface SearchContract {

    interface IView extends IMVPView {

        void showSearchHistories(List<SearchHistory> searchHistories);

        /**
         * Called when there is no history to show; the activity hides the history header.
         */
        void whenEmptyHistory();

        /**
         * Chooses whether a search looks for plans or actions; passed in the launching intent.
         */
        enum Type {
            PLAN,ACTION
        }

        void setupSearchHint(String hint);

        /**
         * Results arrive with their page number and total page count for paging.
         */
        void showActions(List<Action.ExerciseBean> actions, int pageNumber, int totalPages);

        void showPlans(List<PlanList.ProgramsBean> plans, int pageNumber, int totalPages);

    }

    interface IPresenter extends IMVPPresenter {

        void getSearchHistory();

        void search(String keyword);

        /**
         * No-argument form used by the result lists' load-more.
         */
        void search();

        void clearHistory();
    }

}
