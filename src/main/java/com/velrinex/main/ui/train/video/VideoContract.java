/*
 * Defines the two sides of the training video screen. IView lists what the presenter drives on
 * screen: live rep counts, plan, single-action and challenge results, the rest countdown, and
 * device present or absent states. IPresenter lists what the screen calls on user actions, such as
 * next, previous, pause, resume and starting training, and on device events.
 */
package com.velrinex.main.ui.train.video;

import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.PlanDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface VideoContract {
    interface IView extends IMVPView {
        void showCurrentCount(int count);

        void deviceDisconnect();

        void showPlanComplete(int reps, int score, int duration);

        void showSingleActionComplete(int reps, int score, int duration);

        void showChallengeResult(ChallengeQueryResult.ChallengeBean challenge);

        void showCurrentActionInPlan(PlanDetail.ExercisesBean action);

        void showCurrentActionNotInPlan();

        void rotateScreenForVideo();

        /**
         * isFirst and isLast describe the new position, so the screen can disable the previous or
         * next control at either end of the list.
         */
        void videoChanged(boolean isFirst, boolean isLast);

        void showChallengeUncompleted(ChallengeQueryResult.ChallengeBean bean);

        void whenHasDevice();

        void whenNoDevice();

        void bindBgmService();

        void showRestTime(int countdown);

        void prepareNextAction(PlanDetail.ExercisesBean exercisesBean);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * cancelCountDown is true when the user skips the rest period by hand, so the running
         * countdown is stopped as well.
         */
        void nextAction(boolean cancelCountDown);

        void videoPause();

        void videoResume();

        void getChallengeResult();

        void checkBleDevice();

        void deviceConnected();

        void doWithNoDevice();

        /**
         * next true moves one action forward and false moves one back.
         */
        void requestVideo(boolean next);

        void insertCachedVideoInfoToDatabase(String actionId, String actionName, String videoUrl, String thumbnail);

        void setupConnectionListener();

        void startTrain();
    }
}
