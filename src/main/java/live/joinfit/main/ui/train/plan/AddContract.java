/*
 * Declares the roles for the plan detail screen. The presenter loads plan detail, cancels the
 * plan, and switches to a newly joined plan; the view renders the detail, exercises and progress,
 * and then either closes or opens the video.
 */
package live.joinfit.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.entity.PlanInfoBean;

interface AddContract {
    interface IView extends IMVPView {
        void gotoVideo();

        void showPlanDetail(PlanInfoBean detail);

        void showExercise(List<PlanDetail.ExercisesBean> lists);

        void showGoingInfo(int totalDays, int finishedDay, int currLastTime, int currConsumeEnergy,
                           int currAccumulatePoints);

        void cancelSuccess();
    }

    interface IPresenter extends IMVPPresenter {
        void getPlanDetail(boolean gotoVideo);

        void cancelPlan();

        void addPlanSuccessTrainImmediately(String string);
    }
}
