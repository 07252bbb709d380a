/*
 * Defines the two sides of the training video screen's MVP pair. The presenter handles the BLE
 * device check, training progress and the challenge lookup, then calls back into IView to update
 * the screen, play music or rotate it.
 */
package live.joinfit.main.ui.train.video;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.PlanDetail;

interface VideoContract {

  interface IView extends IMVPView {

    void rotateScreenForVideo();

    void whenHasDevice();

    void deviceDisconnect();

    void whenNoDevice();

    void showChallengeUncompleted(ChallengeQueryResult.ChallengeBean bean);

    void showChallengeResult(ChallengeQueryResult.ChallengeBean bean);

    /**
     * VideoPresenter calls this with the device's count, frequency and calories, in that order.
     */
    void showPlanComplete(int battery, int score, int time);

    /**
     * Gets the same three values in the same order as showPlanComplete, for a single action that
     * is not a challenge.
     */
    void showSingleActionComplete(int battery, int score, int time);

    void showRestTime(int restTime);

    void showCurrentCount(int currentCount);

    void showCurrentActionNotInPlan();

    void showCurrentActionInPlan(PlanDetail.ExercisesBean exercisesBean);

    void prepareNextAction(PlanDetail.ExercisesBean exercisesBean);

    /**
     * first and last are true when the plan index sits on the first or last entry.
     */
    void videoChanged(boolean first, boolean last);

    void bindBgmService();

  }

  interface IPresenter extends IMVPPresenter {

    void checkBleDevice();

    void deviceConnected();

    void doWithNoDevice();

    void startTrain();

    /**
     * When the flag is true, the implementation also cancels a running rest countdown.
     */
    void nextAction(boolean immediately);

    void videoPause();

    void videoResume();

    void getChallengeResult();

    void setupConnectionListener();

    /**
     * true steps forward one plan entry and false steps back; the presenter ignores the call
     * outside plan mode.
     */
    void requestVideo(boolean next);

    void insertCachedVideoInfoToDatabase(String actionId, String actionName, String videoUrl, String thumbnail);
  }
}
