/*
 * Downloads the videos of a list of exercises into a local cache and reports one combined progress
 * value across all of them. go() first drops duplicate video URLs and URLs already recorded in the
 * Realm database with a cached file. It then reads each remaining URL's content-length in parallel
 * on io threads and sums the lengths on the main thread. A dialog asks the user to confirm; on
 * confirmation the exercises are queued and downloaded one after another with ProgressDownloader,
 * each success storing an ActionVideo row before the next is polled. destroy() cancels the length
 * lookup and the current download and closes the Realm opened at construction.
 */
package live.joinfit.main.util;

import android.os.SystemClock;
import android.support.annotation.IntRange;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.telbelix.base.mvp.IMVPView;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import live.joinfit.main.datebase.ActionVideo;
import live.joinfit.main.entity.v2.train.Exercise;

public class VideoProgressDownloader {

    /**
     * Minimum gap in milliseconds, measured with uptimeMillis, between two progress callbacks.
     */
    private static final int UPDATE_INTERVAL = 300;

    private IMVPView mView;
    private OnVideoDownloadProgressListener mOnVideoDownloadProgressListener;
    private OnVideoDownloadListener mOnVideoDownloadListener;
    private List<Exercise> mExercises;
    /**
     * Sum of the content-length values from the lookup and the denominator of the percent; it is
     * set only when that sum is above zero, so downloads never start with it at zero.
     */
    private long mTotalDownloadLength;
    private long mLastUpdateTimestamp;
    /**
     * Bytes of files already finished; the current file's bytesRead is added to it to get the
     * overall figure.
     */
    private long mDownloadedLength = 0;
    /**
     * Opened when the object is built and closed in destroy(), so every instance needs a matching
     * destroy().
     */
    private Realm mRealm = Realm.getDefaultInstance();
    private Md5FileNameGenerator mNameGenerator = new Md5FileNameGenerator();
    /**
     * Filled only when the user confirms the dialog, and drained one exercise at a time by
     * pollQueue.
     */
    private Queue<Exercise> mNeedDownloadExerciseQueue = new LinkedList<>();
    private ProgressDownloader mCurrentDownloader;
    private Disposable mDisposable;
    private boolean mDownloading = false;

    public VideoProgressDownloader(IMVPView activity,OnVideoDownloadProgressListener onVideoDownloadProgressListener) {
        mView = activity;
        mOnVideoDownloadProgressListener = onVideoDownloadProgressListener;
    }

    public interface OnVideoDownloadProgressListener {
        void onUpdate(@IntRange(from = 0, to = 100) int allProgress,
                      long totalDownloadedLength,
                      long totalFileLength);
    }

    public interface OnVideoDownloadListener {
        default void onStart() {
        }

        void onSuccess();

        default void onFailed() {
        }
    }

    public VideoProgressDownloader setOnVideoDownloadListener(OnVideoDownloadListener onVideoDownloadListener) {
        mOnVideoDownloadListener = onVideoDownloadListener;
        return this;
    }

    public VideoProgressDownloader setExercises(List<Exercise> exercises) {
        mExercises = exercises;
        return this;
    }

    /**
     * Entry point; setExercises must come first, because filterNotDownloadExercise iterates
     * mExercises directly.
     */
    public VideoProgressDownloader go() {
        calDownloadLength();
        return this;
    }

    private void calDownloadLength() {
        List<Exercise> filter = filterNotDownloadExercise(mExercises);

        // Nothing left to fetch reports success at once, with no dialog and no network access.
        if (CollectionUtils.isEmpty(filter)) {
            if (mOnVideoDownloadListener != null) {
                mOnVideoDownloadListener.onSuccess();
            }
            return;
        }

        // Round-robin grouping: with 4 cores the exercises get keys 0,1,2,3,0,1,…, and each group
        // is subscribed on io, so up to one lookup stream per core runs at the same time.
        Observable.fromIterable(filter)
                .groupBy(new Function<Exercise, Integer>() {
                    final int cpu = Runtime.getRuntime().availableProcessors();
                    // Only the upstream emission touches this counter, and that emission runs in
                    // sequence, so it needs no locking.
                    int i = 0;

                    @Override
                    public Integer apply(Exercise exercise) throws Exception {
                        return (i++) % cpu;
                    }
                })
                .flatMap(new Function<GroupedObservable<Integer, Exercise>, ObservableSource<Exercise>>() {
                    @Override
                    public ObservableSource<Exercise> apply(GroupedObservable<Integer, Exercise> observable) throws Exception {
                        return observable.subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Exercise, Long>() {
                    @Override
                    public Long apply(Exercise exercise) throws Exception {
                        try {
                            URL url = new URL(exercise.getVideoUrl());
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            // getHeaderField opens the connection and reads only the response
                            // headers; the body is never read.
                            String length = conn.getHeaderField("content-length");
                            conn.disconnect();
                            // A missing content-length header gives null, and parseLong then
                            // throws: this video counts as 0 and the other lookups go on.
                            return Long.parseLong(length);
                        } catch (Exception e) {
                            return 0L;
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Long>>() {
                    @Override
                    public ObservableSource<? extends Long> apply(Throwable throwable) throws Exception {
                        return Observable.just(0L);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private AtomicLong mInnerTotalFileLength = new AtomicLong(0);

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so that destroy() can cancel the lookups while they are still
                        // running.
                        mDisposable = disposable;
                        // Shows the waiting state, which onError and onComplete hide again.
                        mView.waiting();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mInnerTotalFileLength.addAndGet(aLong);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                        // A total of zero, for instance when every lookup failed, skips the dialog
                        // and reports success.
                        if (mInnerTotalFileLength.get() > 0) {
                            // 自然语言数据大小
                            mTotalDownloadLength = mInnerTotalFileLength.get();
                            // For example, 15,728,640 bytes / 1024 / 1024 gives "15.00MB"; the
                            // fixed locale keeps '.' as the decimal separator.
                            String fileSze = String.format(Locale.CHINA, "%.2fMB", mInnerTotalFileLength.get() / 1024.0f / 1024.0f);
                            mView.showDialog(
                                    "有" + fileSze + "视频待下载,是否下载?",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // 加入下载队列
                                            mNeedDownloadExerciseQueue.addAll(filter);
                                            if (mOnVideoDownloadListener != null) {
                                                mOnVideoDownloadListener.onStart();
                                            }
                                            // onStart has already fired by this point, so
                                            // listeners see it before the first progress update.
                                            pollQueue();
                                        }
                                    });
                        } else {
                            if (mOnVideoDownloadListener != null) {
                                mOnVideoDownloadListener.onSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Called once after confirmation and again after each success, so files download strictly one
     * after another; an empty queue ends the run with onSuccess.
     */
    private void pollQueue() {
        Exercise exercise = mNeedDownloadExerciseQueue.poll();
        if (exercise != null) {
            downloadSingle(exercise);
        } else {
            if (mOnVideoDownloadListener != null) {
                mOnVideoDownloadListener.onSuccess();
            }
        }
    }

    private void downloadSingle(final Exercise exercise) {
        // The file name is the MD5-based name of the URL, the same name stored at insert time and
        // matched later by filterNotDownloadExercise.
        String cachedPath = CacheUtils.getActionVideoDir().getAbsolutePath()
                + File.separator
                + mNameGenerator.generate(exercise.getVideoUrl());

        mCurrentDownloader = new ProgressDownloader(exercise.getVideoUrl(), cachedPath, new ProgressDownloader.ProgressListener() {
            // Last contentLength reported for this file; it is added to mDownloadedLength when the
            // file succeeds.
            private long mInnerLength;

            @Override
            public void update(long bytesRead, long contentLength) {
                mInnerLength = contentLength;
                long now = SystemClock.uptimeMillis();
                // Updates within 300 ms of the last one are dropped; the timestamp is shared by
                // all files, so the throttle carries over from one file to the next.
                if (now - mLastUpdateTimestamp < UPDATE_INTERVAL) {
                    return;
                }
                mLastUpdateTimestamp = now;

                // With a total of 10,000,000, 4,000,000 already finished and 1,500,000 read, this
                // gives 55; the clamp keeps it at 100 when actual lengths exceed those from the
                // lookup.
                final int finalPercent = (int) ((mDownloadedLength + bytesRead) * 100.0 / mTotalDownloadLength);
                final int updateProgress = finalPercent > 100 ? 100 : finalPercent;

                // Hands the callback to the UI thread through the view's activity, whatever thread
                // the update came from.
                mView.getThis().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mOnVideoDownloadProgressListener.onUpdate(updateProgress, mDownloadedLength + bytesRead, mTotalDownloadLength);
                    }
                });
            }

            @Override
            public void onSuccess(String file) {
                // Adds this file's whole length to the running total before the next file starts
                // from bytesRead zero.
                mDownloadedLength += mInnerLength;
                insertCachedVideoInfoToDatabase(exercise);
                // Cleared before pollQueue, which sets the flag again if another file starts.
                mDownloading = false;
                pollQueue();
            }

            @Override
            public void onFailed(String errorInfo) {
                // On failure the chain stops. The rest of the queue is not downloaded and the
                // listener's onFailed is called.
                mDownloading = false;
                if (mOnVideoDownloadListener != null) {
                    mOnVideoDownloadListener.onFailed();
                }
            }
        });
        mCurrentDownloader.download();
        mDownloading = true;
    }

    /**
     * True from the start of a file until it succeeds or fails.
     */
    public boolean isDownloading() {
        return mDownloading;
    }

    private void insertCachedVideoInfoToDatabase(final Exercise exercise) {
        // Runs on a Realm background thread, so the next download may begin before the row is
        // written.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ActionVideo actionVideo = new ActionVideo();

                actionVideo.setActionId(exercise.getId());
                actionVideo.setActionName(exercise.getName());
                actionVideo.setVideoUrl(exercise.getVideoUrl());
                actionVideo.setVideoCachedName(mNameGenerator.generate(exercise.getVideoUrl()));
                actionVideo.setVideoThumbnail(exercise.getExerciseImage());

                realm.insertOrUpdate(actionVideo);
            }
        });
    }

    /**
     * Keying the map by URL keeps only the last exercise for each URL; for example, three
     * exercises that share two URLs yield two.
     */
    private List<Exercise> filterNotDownloadExercise(List<Exercise> exercises) {
        Map<String, Exercise> noDownloadExerciseMap = new HashMap<>();

        // 按视频地址去重
        for (Exercise exercise : exercises) {
            noDownloadExerciseMap.put(exercise.getVideoUrl(), exercise);
        }

        // 让已经下载过的不要下载了
        RealmResults<ActionVideo> results = mRealm.where(ActionVideo.class)
                .in("mVideoCachedName", CacheUtils.getVideoCaches())
                .findAll();

        for (ActionVideo actionVideo : results) {
            noDownloadExerciseMap.remove(actionVideo.getVideoUrl());
        }

        // The result follows HashMap order, not the input order.
        return new ArrayList<>(noDownloadExerciseMap.values());
    }

    /**
     * Each step is guarded, so a second call does no further work.
     */
    public void destroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (mCurrentDownloader != null) {
            mCurrentDownloader.destroy();
        }

        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
