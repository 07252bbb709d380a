/*
 * Adds a plan from a start date through the repository, then tells the rest of the app and the
 * date screen when the add succeeds.
 */
package com.velrinex.main.ui.train.plan;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.PlanChooseResult;
import com.velrinex.main.event.PlanEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class DatePresenter extends BasePresenter<DateContract.IView> implements DateContract.IPresenter {

    DatePresenter(DateContract.IView view) {
        super(view);
    }

    /**
     * Nothing is loaded on start; all work begins at doNext.
     */
    @Override
    public void start() {

    }


    @Override
    public void doNext(String planId, String time) {
        mRepo.addPlan(planId, time, new AbsDataLoadAdapter<PlanChooseResult>(mView) {
            @Override
            public void onLoadSucceed(PlanChooseResult planChooseResult) {
                // Posting a PlanEvent on the default EventBus lets other subscribers learn that a
                // plan was added; the trainee program id from the result then goes to the view.
                EventBus.getDefault().post(new PlanEvent());
                mView.addPlanSuccess(planChooseResult.getTraineeProgramId());
            }
        });
    }
}
