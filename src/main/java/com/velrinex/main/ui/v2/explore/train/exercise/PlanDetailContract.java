/*
 * Defines the two roles of the plan detail screen. The presenter loads a plan, adds it and
 * downloads its videos. The view shows the program, its exercises and the download progress, then
 * opens the video screen.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.support.annotation.IntRange;

import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.entity.v2.train.PlanDetailV2;
import com.velrinex.main.entity.v2.train.Program;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PlanDetailContract {
    interface IView extends IMVPView {

        void gotoVideo(PlanDetailV2 planDetail, String addId);

        /**
         * progress is a percentage, held to 0..100 by the annotation.
         */
        void showDownloadProgress(String progressText, @IntRange(from = 0, to = 100) int progress);

        void showPlanDetail(Program program);

        void showPlanActions(List<Exercise> exercises);
    }

    interface IPresenter extends IMVPPresenter {
        void choosePlan();

        void getPlanDetail();

        boolean onBackPressed();

        void submit();
    }
}
