/*
 * Loads the user's valid plans twenty at a time, shows each page on success and then advances a
 * page counter that start resets to one. Each request remembers which page it asked for.
 */
package com.velrinex.main.ui.personal.my.record;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class PlanRecordPresenter extends BasePresenter<PlanRecordContract.IView>
        implements PlanRecordContract.IPresenter {

    private int mPageNumber = 1;
    private int mPageSize = 20;

    PlanRecordPresenter(PlanRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getPlanRecord() {
        // Captured so the reply can be checked against the counter: if start resets it to 1 while
        // page 3 is in flight, the reply carries requestedPage 3 and is dropped.
        final int requestedPage = mPageNumber;
        mRepo.getUserPlan(mUserId, PlanStatus.VALID, mPageNumber, mPageSize, new AbsDataLoadAdapter<Plan>() {
            @Override
            public void onLoadSucceed(Plan plan) {
                // A response for a page other than the one now expected is stale; drop it.
                if (requestedPage != mPageNumber) {
                    return;
                }
                mView.showItems(
                        plan.getPlans(),
                        requestedPage,
                        plan.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        mPageNumber = 1;
        getPlanRecord();
    }
}
