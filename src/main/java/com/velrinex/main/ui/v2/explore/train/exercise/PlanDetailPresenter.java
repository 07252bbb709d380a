/*
 * Loads a training plan by id and shows its program and exercises, then on submit downloads the
 * exercise videos and opens the video screen once the downloader reports success. start fetches
 * the detail into mPlanDetail, and submit does nothing until it has arrived. When the program's
 * add count is -1, the plan is first added for today and the download starts on that success.
 * detachView destroys any downloader, and onBackPressed reports whether one is still downloading.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.PlanChooseResult;
import com.velrinex.main.entity.v2.train.PlanDetailV2;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.VideoProgressDownloader;
import com.telbelix.base.util.CollectionUtils;

import java.util.Calendar;
import java.util.Locale;

class PlanDetailPresenter extends BasePresenter<PlanDetailContract.IView> implements PlanDetailContract.IPresenter {
    private String mPlanId;
    private PlanDetailV2 mPlanDetail;
    private VideoProgressDownloader mVideoDownloader;

    PlanDetailPresenter(PlanDetailContract.IView view, String planId) {
        super(view);
        mPlanId = planId;
    }

    @Override
    public void choosePlan() {
        // The ddMMyyyy pattern gives a two-digit day, a two-digit month and a four-digit year with
        // no separators.
        String date = ConvertUtils.getDateString(Calendar.getInstance().getTime(), "ddMMyyyy");
        mRepo.addPlan(mPlanId, date, new AbsDataLoadAdapter<PlanChooseResult>(mView) {
            @Override
            public void onLoadSucceed(PlanChooseResult planChooseResult) {
                downloadVideo();
            }
        });
    }

    /**
     * Needs mPlanDetail loaded, because its exercises are handed to the downloader.
     */
    private void downloadVideo() {
        //下载视频
        mVideoDownloader = new VideoProgressDownloader(mView, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int progress, long current, long total) {
                // Bytes are shown as megabytes with two decimals, e.g. 1572864 of 3145728 bytes
                // gives 1.50M / 3.00M.
                String progressText = String.format(Locale.CHINA, "正在下载 %.2fM / %.2fM",
                        current / 1024.0f / 1024.0f, total / 1024.0f / 1024.0f);
                mView.showDownloadProgress(progressText, progress);
            }
        });
        mVideoDownloader.setExercises(mPlanDetail.getExercises());
        mVideoDownloader.setOnVideoDownloadListener(new VideoProgressDownloader.OnVideoDownloadListener() {
            @Override
            public void onSuccess() {
                mView.gotoVideo(mPlanDetail, mPlanId);
            }
        });
        mVideoDownloader.go();
    }

    @Override
    public void detachView() {
        // Stops any downloader before the base class detaches the view.
        if (mVideoDownloader != null) {
            mVideoDownloader.destroy();
        }
        super.detachView();
    }

    @Override
    public void submit() {
        if (mPlanDetail != null) {
            // An add count of -1 goes through choosePlan, whose success callback starts the
            // download. Any other value downloads directly.
            if (mPlanDetail.getProgram().getAddCount() == -1) {
                choosePlan();
            } else {
                downloadVideo();
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        // True only while a downloader exists and reports that it is downloading. It is false
        // before any submit.
        return mVideoDownloader != null && mVideoDownloader.isDownloading();
    }

    @Override
    public void getPlanDetail() {
        mRepo.getPlanDetailV2(mPlanId, new AbsDataLoadAdapter<PlanDetailV2>() {
            @Override
            public void onLoadSucceed(PlanDetailV2 planDetail) {
                mPlanDetail = planDetail;
                mView.showPlanDetail(planDetail.getProgram());
                // The program is always shown, but the exercise list only when it is non-empty.
                if (!CollectionUtils.isEmpty(planDetail.getExercises())) {
                    mView.showPlanActions(planDetail.getExercises());
                }
            }
        });
    }

    @Override
    public void start() {
        getPlanDetail();
    }
}
