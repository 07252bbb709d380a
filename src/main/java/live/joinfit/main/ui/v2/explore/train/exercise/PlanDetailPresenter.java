/*
 * Loads a plan's detail on start, keeps it, and on submit either registers the plan first or goes
 * straight to downloading its exercise videos, then opens the video screen when the download
 * succeeds. getPlanDetail must have succeeded before submit does anything, since submit ignores
 * calls while the detail is null. The downloader is held in a field so back presses can be
 * consumed while it runs and detachView can destroy it.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import com.telbelix.base.util.CollectionUtils;

import java.util.Calendar;
import java.util.Locale;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.PlanChooseResult;
import live.joinfit.main.entity.v2.train.PlanDetailV2;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.VideoProgressDownloader;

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
        // Today's date as a two-digit day, two-digit month and four-digit year with no separators.
        String date = ConvertUtils.getDateString(Calendar.getInstance().getTime(), "ddMMyyyy");
        mRepo.addPlan(mPlanId, date, new AbsDataLoadAdapter<PlanChooseResult>(mView) {
            @Override
            public void onLoadSucceed(PlanChooseResult response) {
                downloadVideo();
            }
        });
    }

    private void downloadVideo() {
        mVideoDownloader = new VideoProgressDownloader(mView, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int progress, long totalSize, long downloadSize) {
                // Sizes go from bytes to megabytes by dividing by 1024 twice, so 5242880 bytes
                // prints as 5.00M; the first figure is totalSize and the second is downloadSize.
                String progressText = String.format(Locale.CHINA, "正在下载 %.2fM / %.2fM", totalSize / 1024f / 1024f, downloadSize / 1024f / 1024f);
                mView.showDownloadProgress(progressText, progress);
            }
        });
        // Relies on mPlanDetail having been set by getPlanDetail.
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
        if (mVideoDownloader != null) {
            mVideoDownloader.destroy();
        }
        super.detachView();
    }

    @Override
    public void submit() {
        if (mPlanDetail != null) {
            // An add count of -1 sends the plan through choosePlan, whose success then starts the
            // download; any other count starts the download at once.
            if (mPlanDetail.getProgram().getAddCount() == -1) {
                choosePlan();
            } else {
                downloadVideo();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mVideoDownloader != null && mVideoDownloader.isDownloading()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getPlanDetail() {
        mRepo.getPlanDetailV2(mPlanId, new AbsDataLoadAdapter<PlanDetailV2>() {
            @Override
            public void onLoadSucceed(PlanDetailV2 response) {
                mPlanDetail = response;
                mView.showPlanDetail(response.getProgram());
                // The exercise list is shown only when it is non-empty, while the detail is stored
                // either way so submit still works.
                if (!CollectionUtils.isEmpty(response.getExercises())) {
                    mView.showPlanActions(response.getExercises());
                }
            }
        });
    }

    @Override
    public void start() {
        getPlanDetail();
    }
}
