/*
 * Pairs a presenter that fetches coach pages with a view that receives each page's list.
 */
package com.velrinex.main.ui.v2.personal.coach;

import com.velrinex.main.entity.ExploreCoach;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface MyCoachContract {

    interface IPresenter extends IMVPPresenter {
        void getCoaches();
    }

    interface IView extends IMVPView {
        void showCoaches(List<ExploreCoach.CoachBean> coaches);
    }
}
