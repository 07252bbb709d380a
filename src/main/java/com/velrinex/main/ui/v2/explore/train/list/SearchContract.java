/*
 * MVP contract for search. The view receives a hint, history entries and paged action or plan
 * results. The presenter takes a keyword for a new search, a no-argument search for the next page,
 * a history request and clear history.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import com.velrinex.main.datebase.SearchHistory;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.PlanList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

public interface SearchContract {

    interface IView extends IMVPView {

        /**
         * Search mode passed through the intent. It chooses whether results arrive through
         * showActions or showPlans.
         */
        enum Type {
            PLAN, ACTION;
        }

        void setupSearchHint(String hint);

        void showSearchHistories(List<SearchHistory> searchHistories);

        /**
         * Called instead of showSearchHistories when there are no entries. SearchActivity then
         * hides the history title.
         */
        void whenEmptyHistory();

        void showActions(List<Action.ExerciseBean> exercises, int pageNumber, int totalPage);

        void showPlans(List<PlanList.ProgramsBean> programsBeans, int pageNumber, int totalPage);

    }

    interface IPresenter extends IMVPPresenter {

        void getSearchHistory();

        /**
         * Starts a new query. The no-argument search() continues with the next page and is what
         * load-more calls.
         */
        void search(String keyword);

        void search();

        void clearHistory();

    }

}
