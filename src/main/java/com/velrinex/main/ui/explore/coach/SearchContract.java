/*
 * Pairs the coach search presenter with its view. The presenter loads and deletes history entries
 * by keyword and runs searches. The view switches between history, an empty list and paged
 * results, and is told when a deletion succeeds.
 */
package com.velrinex.main.ui.explore.coach;

import com.velrinex.main.datebase.ExploreCoachSearchHistory;
import com.velrinex.main.entity.ExploreCoach;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface SearchContract {
  interface IPresenter extends IMVPPresenter {
    void getSearchHistory();

    void getCoaches(String keyword);

    void deleteHistory(String keyword);
  }

  interface IView extends IMVPView {
    void showSearchHistory(List<ExploreCoachSearchHistory> history);

    void hideHistory();

    void showCoaches(List<ExploreCoach.CoachBean> coaches, int pageNumber, int totalPages);

    void showDeleteSuccess();
  }
}
