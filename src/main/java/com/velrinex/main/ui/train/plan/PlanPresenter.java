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
        // init resets to page 1. Otherwise the page advances first: after three load-mores the
        // request is for page 4.
        if (init) {
            mPageNumber = 1;
        } else {
            mPageNumber++;
        }
        mRepo.getPlan(PlanQueryOrderType.TIME, mPageNumber, mPageSize, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList plan) {
                mView.showPlan(plan.getPrograms(), mPageNumber, plan.getPages().getTotalPages());
            }
        });
    }

    @Override
    public void start() {
        // start always reloads from the first page.
        getPlan(true);
    }
}
