/*
 * Loads a person's plans with status VALID, 20 at a time. mPageNumber is the next page to fetch:
 * each result is shown with it, and it is then incremented. start fetches the first page.
 */
package com.velrinex.main.ui.personal.homepage.plan;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class PlanPresenter extends BasePresenter<PlanContract.IView> implements PlanContract.IPresenter {
    private int mPageNumber = 1;
    private int mPageSize = 20;
    private String mPersonId;

    PlanPresenter(String personId, PlanContract.IView view) {
        super(view);
        mPersonId = personId;
    }

    @Override
    public void start() {
        getPlansV2();
    }

    @Override
    public void getPlansV2() {
        mRepo.getUserPlanV2(mPersonId, PlanStatus.VALID, mPageNumber, mPageSize, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList data) {
                // The page number shown is read when the answer arrives, then advanced by one.
                mView.showPlansV2(data.getPrograms(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public boolean isMe() {
        // Compares the mUserId inherited from BasePresenter with the shown person's id.
        return mUserId.equals(mPersonId);
    }
}
