/*
 * Declares the two halves of the plan-detail screen: the view shows a program, its exercises and
 * download progress, and can open the video player; the presenter loads the detail, submits, and
 * reports whether a back press is consumed.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.support.annotation.IntRange;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.entity.v2.train.PlanDetailV2;
import live.joinfit.main.entity.v2.train.Program;

interface PlanDetailContract {
    interface IView extends IMVPView {
        void showPlanDetail(Program program);

        void showPlanActions(List<Exercise> exercises);

        void gotoVideo(PlanDetailV2 planDetail, String planId);

        void showDownloadProgress(String progressText, @IntRange(from = 0, to = 100) int percent);
    }

    interface IPresenter extends IMVPPresenter {

        void getPlanDetail();

        void choosePlan();

        /**
         * 提交，先选择课程区分
         */
        void submit();

        /**
         * True means the press was handled and the screen should stay open.
         */
        boolean onBackPressed();
    }
}
