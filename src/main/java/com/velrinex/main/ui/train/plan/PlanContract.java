package com.velrinex.main.ui.train.plan;

import com.velrinex.main.entity.v2.train.PlanList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PlanContract {

    interface IView extends IMVPView {
        /**
         * The page number and the page count are passed with each page so the list can tell
         * whether more remain.
         */
        void showPlan(List<PlanList.ProgramsBean> plans, int pageNumber, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * init true restarts at page 1; false asks for the next page.
         */
        void getPlan(boolean init);
    }
}
