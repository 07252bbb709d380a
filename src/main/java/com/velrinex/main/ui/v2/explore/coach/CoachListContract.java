/*
 * Pairs the coach-list presenter, which takes an order and optional nickname and mark filters,
 * with the view that receives one page of coaches plus its page index and total page count.
 */
package com.velrinex.main.ui.v2.explore.coach;

import com.velrinex.main.constant.ExploreCoachOrderV2;
import com.velrinex.main.entity.ExploreCoach;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface CoachListContract {
    interface IPresenter extends IMVPPresenter{
        void getCoaches(ExploreCoachOrderV2 order,String nickname,String mark);
    }
    interface IView extends IMVPView{
        void showCoaches(List<ExploreCoach.CoachBean> beans,int pageIndex,int totalPages);
    }
}
