package com.velrinex.main.ui.train.plan;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class PlanPresenter extends BasePresenter<PlanContract.IView> implements PlanContract.IPresenter {

    /**
     * Fixed at 20 items per page. Page numbers start at 1.
     */
    private int mPageSize = 20;
    private int mPageNumber = 1;

    PlanPresenter(PlanContract.IView view) {
        super(view);
    }

    @Override
    public void getPlan(boolean init) {
        // init resets to page 1. Otherwise the next page is requested and the counter advances
        // once it loads: after three successful load-mores the request is for page 4.
        if (init) {
            mPageNumber = 1;
        }
        final int page = init ? 1 : mPageNumber + 1;
        mRepo.getPlan(PlanQueryOrderType.TIME, page, mPageSize, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList plan) {
                mPageNumber = page;
                mView.showPlan(plan.getPrograms(), page, plan.getPages().getTotalPages());
            }
        });
    }

    @Override
    public void start() {
        // start always reloads from the first page.
        getPlan(true);
    }
}
