/*
 * Pairs the coach list presenter with its view. getCoach asks for coaches by order and keyword,
 * and showCoach receives one page with its page number and the total page count.
 */
package com.velrinex.main.ui.explore.coach;

import com.velrinex.main.constant.ExploreCoachOrder;
import com.velrinex.main.entity.ExploreCoach;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface CoachContract {
  interface IPresenter extends IMVPPresenter {
    void getCoach(ExploreCoachOrder order, String keyword);
  }

  interface IView extends IMVPView {
    void showCoach(List<ExploreCoach.CoachBean> coach, int pageNumber, int totalPages);
  }
}
