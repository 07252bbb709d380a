/*
 * Pairs the plan-record list view, which receives one page of plans plus paging numbers, with a
 * presenter that loads the next page.
 */
package com.velrinex.main.ui.personal.my.record;

import com.velrinex.main.entity.Plan;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PlanRecordContract {

    interface IView extends IMVPView {
        void showItems(List<Plan.PlanBean> planSets, int pageNumber, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        void getPlanRecord();
    }
}
