/*
 * Pairs the plan list's two sides. The presenter loads the next page of V2 plans and says whether
 * the shown person is the current user. The view receives each page with its number and total.
 */
package com.velrinex.main.ui.personal.homepage.plan;

import com.velrinex.main.entity.v2.train.PlanList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PlanContract {
    interface IPresenter extends IMVPPresenter {
        void getPlansV2();

        boolean isMe();
    }

    interface IView extends IMVPView {
        void showPlansV2(List<PlanList.ProgramsBean> datas, int pageNumber, int totalPages);
    }
}
