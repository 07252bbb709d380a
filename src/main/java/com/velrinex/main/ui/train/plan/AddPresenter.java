/*
 * Loads a plan's detail from the repository and pushes it into the plan screen, using the
 * running-plan request when the plan is in progress. The id and mode start from the constructor
 * and change only in addPlanSuccessTrainImmediately. That method switches to the running plan and
 * reloads with the video flag set. Cancelling posts a PlanEvent on the default EventBus before
 * telling the view.
 */
package com.velrinex.main.ui.train.plan;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.event.PlanEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class AddPresenter extends BasePresenter<AddContract.IView> implements AddContract.IPresenter {
    private boolean mIsGoing = false;
    private String mPlanId;


    AddPresenter(String planId, boolean isGoing, AddContract.IView view) {
        super(view);
        mPlanId = planId;
        mIsGoing = isGoing;
    }

    @Override
    public void start() {
        getPlanDetail(false);
    }

    @Override
    public void getPlanDetail(final boolean startVideo) {
        AbsDataLoadAdapter<PlanDetail> loadAdapter = new AbsDataLoadAdapter<PlanDetail>(mView) {
            @Override
            public void onLoadSucceed(PlanDetail planDetail) {
                if (mIsGoing) {
                    mView.showPlanDetail(planDetail.getProgram());
                    mView.showExercise(planDetail.getExercises());
                    // This runs after showExercise, so today's exercises are already in the
                    // adapter when gotoVideo reads them.
                    mView.showGoingInfo(planDetail.getProgram().getDays(), planDetail.getFinishedDays(),planDetail.getCurrLastTime(),
                            planDetail.getCurrConsumeEnergy(), planDetail.getCurrAccumulatePoints());
                    if(startVideo){
                        mView.gotoVideo();
                    }
                } else {
                    mView.showPlanDetail(planDetail.getProgram());
                    mView.showExercise(planDetail.getExercises());
                }

            }

            @Override
            public void onFailed(String code, String msg) {
                // After the base handling, any failed load closes the screen.
                super.onFailed(code, msg);
                mView.getThis().finish();
            }
        };

        if (mIsGoing) {
            mRepo.getGoingPlanDetail(mPlanId, loadAdapter);
        } else {
            mRepo.getPlanDetail(mPlanId, loadAdapter);
        }
    }


    @Override
    public void cancelPlan() {
        mRepo.cancelPlan(mPlanId, new AbsDataLoadAdapter<CommonResult>(mView){
            @Override
            public void onLoadSucceed(CommonResult result) {
                EventBus.getDefault().post(new PlanEvent());
                mView.cancelSuccess();
            }
        });
    }

    @Override
    public void addPlanSuccessTrainImmediately(String planId) {
        // Mode and id are set first because getPlanDetail reads both to choose the request.
        mIsGoing = true;
        mPlanId = planId;
        getPlanDetail(true);
    }
}
