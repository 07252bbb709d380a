/*
 * Declares the calls between the plan detail screen and its presenter. The view renders plan info,
 * exercises and progress, and the presenter loads a plan, cancels it or switches it to in
 * progress.
 */
package com.velrinex.main.ui.train.plan;

import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.entity.PlanInfoBean;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface AddContract {
    interface IView extends IMVPView {
        void showPlanDetail(PlanInfoBean plan);

        void showExercise(List<PlanDetail.ExercisesBean> exercises);

        void showGoingInfo(int days, int finishedDays,int likeTime, int currConsumeEnergy, int currAccumulatePoints);

        void cancelSuccess();

        void gotoVideo();
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * When true, the video screen opens once the detail of a running plan has loaded.
         */
        void getPlanDetail(boolean intoVideo);

        void cancelPlan();

        void addPlanSuccessTrainImmediately(String planId);
    }
}
