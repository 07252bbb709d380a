/*
 * Declares the coach search screen's contract: the presenter loads and deletes saved search
 * history and searches coaches by keyword, and the view shows or hides history, shows paged
 * results and confirms a deletion.
 */
package live.joinfit.main.ui.explore.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.datebase.ExploreCoachSearchHistory;
import live.joinfit.main.entity.ExploreCoach;

interface SearchContract {

  interface IPresenter extends IMVPPresenter {

    void getSearchHistory();

    void deleteHistory(String keyword);

    void getCoaches(String keyword);
  }

  interface IView extends IMVPView {

    void showSearchHistory(List<ExploreCoachSearchHistory> list);

    void hideHistory();

    void showCoaches(List<ExploreCoach.CoachBean> list, int pageNumber, int totalPageNumber);

    void showDeleteSuccess();
  }
}
