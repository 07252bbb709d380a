/*
 * Defines both sides of the exercise video screen's MVP pair: the view that ExerciseVideoActivity
 * implements and the presenter it drives.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import com.velrinex.main.entity.v2.train.Exercise;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ExerciseVideoContract {

    interface IView extends IMVPView {

        void playVideo(Exercise exercise, String actionName, boolean hideBefore, boolean hideNext);

        void showCurrentVideoElapsedTimeAndName(CharSequence format);

        void showVideoProgress(int progress);

        void setupAllVideoMaxProgress(int maxProgress);

        void hideSeekBar();

        void showSeekBarPoint(List<Integer> weights);

        void whenDataError();

        void whenSingleActionVideoFinished();

        void whenPlanVideoFinished(String planId, String traineePlanId, String planName, String totalTime, String totalCalories);

        void showRest(Exercise exercise);

        void showRestCountDown(String timeString);

        void showTiming(String timingString);

        void changePlayState(VideoPlayState call);

        /**
         * States passed to changePlayState; STATE_REST is used for the pause between exercises.
         */
        enum VideoPlayState {
            STATE_PLAYING,
            STATE_PAUSE,
            STATE_REST,
        }
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * The activity passes true for the next button and false for the previous one.
         */
        void requestPlayVideo(boolean isNext);

        void onVideoPause();

        void onVideoResume();

        void insertCachedVideoInfoToDatabase(Exercise exercise);

        void onVideoFinished();

        /**
         * Positions from the player's progress listener, passed through unchanged.
         */
        void onVideoProgress(int current, int duration);

        void skipRest();
    }
}
