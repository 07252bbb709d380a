/*
 * Declares the coach list screen's contract: the presenter fetches coaches for a sort order and
 * nickname, and the view receives each page with its page number and the page total.
 */
package live.joinfit.main.ui.explore.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.constant.ExploreCoachOrder;
import live.joinfit.main.entity.ExploreCoach;

interface CoachContract {

  interface IPresenter extends IMVPPresenter {

    void getCoach(ExploreCoachOrder order, String oldNickname);
  }

  interface IView extends IMVPView {

    void showCoach(List<ExploreCoach.CoachBean> list, int pageNumber, int totalPageNumber);
  }
}
