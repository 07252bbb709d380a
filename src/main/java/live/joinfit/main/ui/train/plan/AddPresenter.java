/*
 * Loads a plan's detail from the repository for the add screen and pushes it to the view, choosing
 * the going or the plain endpoint by mIsGoing. start loads without opening the video.
 * addPlanSuccessTrainImmediately switches the id and mode, then reloads with the video flag set.
 * Cancelling posts a PlanEvent on the default EventBus before the view closes.
 */
package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.event.PlanEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加计划界面的presenter
 */
class AddPresenter extends BasePresenter<AddContract.IView> implements AddContract.IPresenter {

    private String mPlanId;
    private boolean mIsGoing = false;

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
    public void getPlanDetail(final boolean gotoVideo) {
        // On any load failure the base handling runs first, and then the screen is finished.
        AbsDataLoadAdapter<PlanDetail> adapter = new AbsDataLoadAdapter<PlanDetail>(mView) {

            @Override
            public void onFailed(String code, String message) {
                super.onFailed(code, message);
                mView.getThis().finish();
            }

            @Override
            public void onLoadSucceed(PlanDetail planInfoBean) {
                // mIsGoing is read when the response arrives, not when the request was sent.
                if (mIsGoing) {
                    mView.showPlanDetail(planInfoBean.getProgram());
                    mView.showExercise(planInfoBean.getExercises());
                    mView.showGoingInfo(planInfoBean.getProgram().getDays(),
                            planInfoBean.getFinishedDays(),
                            planInfoBean.getCurrLastTime(),
                            planInfoBean.getCurrConsumeEnergy(),
                            planInfoBean.getCurrAccumulatePoints());
                    // The video opens only after the views are filled, because gotoVideo copies
                    // the rows that showExercise put in the today adapter.
                    if (gotoVideo) {
                        mView.gotoVideo();
                    }

                } else {
                    mView.showPlanDetail(planInfoBean.getProgram());
                    mView.showExercise(planInfoBean.getExercises());
                }
            }
        };
        if (mIsGoing) {
            mRepo.getGoingPlanDetail(mPlanId, adapter);
        } else {
            mRepo.getPlanDetail(mPlanId, adapter);
        }

    }

    @Override
    public void cancelPlan() {
        mRepo.cancelPlan(mPlanId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult bean) {
                EventBus.getDefault().post(new PlanEvent());
                mView.cancelSuccess();
            }
        });

    }

    @Override
    public void addPlanSuccessTrainImmediately(String planId) {
        // Both fields must be set before getPlanDetail, which reads them to choose the endpoint
        // and the id.
        mIsGoing = true;
        mPlanId = planId;
        getPlanDetail(true);
    }

}
