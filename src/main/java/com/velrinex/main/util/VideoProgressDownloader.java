/*
 * Finds exercise videos missing from the local cache, asks the user to confirm their total size,
 * then downloads them one after another while reporting combined progress. go() filters the
 * exercises against cached ActionVideo rows, sums each remaining video's content-length on IO
 * threads into mTotalDownloadLength, and shows a dialog with the size in MB. Confirming queues the
 * videos, calls onStart and begins pollQueue. Each successful ProgressDownloader records an
 * ActionVideo row, adds its length to mDownloadedLength and polls the next video. Progress
 * callbacks are throttled, turned into a 0–100 share of the combined total and posted to the UI
 * thread. The first failed download ends the chain with onFailed; destroy() cancels the lookup and
 * the current download and closes the Realm.
 */
package com.velrinex.main.util;

import android.os.SystemClock;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.velrinex.main.datebase.ActionVideo;
import com.velrinex.main.entity.v2.train.Exercise;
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

/**
 * 运动视频缓存.
 */
public class VideoProgressDownloader {
    
    /**
     * Minimum milliseconds between two progress callbacks, measured with SystemClock.uptimeMillis.
     */
    private static final int UPDATE_INTERVAL = 300;
    
    /**
     * Must be set through setExercises before go(), because the filter iterates over it.
     */
    private List<Exercise> mExercises;
    /**
     * Opened in the constructor and closed in destroy(); it serves the cache query and the async
     * inserts.
     */
    private Realm mRealm;
    private Disposable mDisposable;
    private IMVPView mView;
    /**
     * Gives the same MD5-based name for a URL in the file path and in the ActionVideo record,
     * which is how the filter recognizes cached videos.
     */
    private Md5FileNameGenerator mNameGenerator;
    /**
     * 外层事件.
     */
    private OnVideoDownloadListener mOnVideoDownloadListener;
    /**
     * 内层进度.
     */
    private OnVideoDownloadProgressListener mOnVideoDownloadProgressListener;
    
    /**
     * Confirmed videos; pollQueue removes them one at a time, so only one download runs at once.
     */
    private Queue<Exercise> mNeedDownloadExerciseQueue;
    /**
     * 已下载的视频总长.
     */
    private long mDownloadedLength = 0;
    /* 总共需要下载的视频长度. */
    private long mTotalDownloadLength;
    
    /**
     * The running download, kept so destroy() can stop it; each downloadSingle call replaces it.
     */
    private ProgressDownloader mCurrentDownloader;
    /**
     * True from the start of a download until its success or failure; between two files, success
     * clears it and the next downloadSingle sets it again.
     */
    private boolean mDownloading = false;
    
    /**
     * Shared by all files, so the throttle window carries over from one download to the next.
     */
    private long mLastUpdateTimestamp;
    
    /**
     * The progress listener is required, because update calls it without a null check.
     */
    public VideoProgressDownloader(
            IMVPView view,
            OnVideoDownloadProgressListener onVideoDownloadProgressListener) {
        mRealm = Realm.getDefaultInstance();
        mNameGenerator = new Md5FileNameGenerator();
        mView = view;
        mOnVideoDownloadProgressListener = onVideoDownloadProgressListener;
        mNeedDownloadExerciseQueue = new LinkedList<>();
    }
    
    public VideoProgressDownloader setOnVideoDownloadListener(
            OnVideoDownloadListener onVideoDownloadListener) {
        mOnVideoDownloadListener = onVideoDownloadListener;
        return this;
    }
    
    public VideoProgressDownloader setExercises(List<Exercise> exercises) {
        mExercises = exercises;
        return this;
    }
    
    /**
     * Returns at once; outcomes come later through the view, the dialog and the listeners.
     */
    public VideoProgressDownloader go() {
        calDownloadLength();
        return this;
    }
    
    private void calDownloadLength() {
        final List<Exercise> notDownloadUrls = filterNotDownloadExercise(mExercises);
        // With nothing uncached, success is reported at once, with no network request, no dialog
        // and no onStart.
        if (CollectionUtils.isEmpty(notDownloadUrls)) {
            if (mOnVideoDownloadListener != null) {
                mOnVideoDownloadListener.onSuccess();
            }
            return;
        }
        
        // 按 CPU 核数轮流分组, 并行获取各视频的长度.
        Observable.fromIterable(notDownloadUrls)
                .groupBy(new Function<Exercise, Integer>() {
                    // A per-call counter and core count; with 4 cores, items 0 to 5 are keyed
                    // 0,1,2,3,0,1.
                    final int cpu = Runtime.getRuntime().availableProcessors();
                    int i = 0;
                    
                    @Override
                    public Integer apply(Exercise exercise) throws Exception {
                        return i++ % cpu;
                    }
                })
                .flatMap(new Function<GroupedObservable<Integer, Exercise>, ObservableSource<Exercise>>() {
                    @Override
                    public ObservableSource<Exercise> apply(GroupedObservable<Integer, Exercise> group) throws Exception {
                        // Each group is subscribed on the IO scheduler, and flatMap merges the
                        // groups back into one stream.
                        return group.subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<Exercise, Long>() {
                    @Override
                    public Long apply(Exercise exercise) throws Exception {
                        try {
                            // A malformed URL, a connection error or any other exception is also
                            // caught and gives 0 for this video.
                            URL url = new URL(exercise.getVideoUrl());
                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            // A missing header gives null, and parseLong then throws. That error
                            // counts this video as 0 and the other lookups go on.
                            String contentLength = connection.getHeaderField("content-length");
                            connection.disconnect();
                            return Long.parseLong(contentLength);
                        } catch (Exception e) {
                            return 0L;
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Long>>() {
                    @Override
                    public ObservableSource<? extends Long> apply(Throwable throwable)
                            throws Exception {
                        // An error that reaches this point becomes a final 0 followed by
                        // completion, so the subscriber still gets onComplete with the sum so far.
                        return Observable.just(0L);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Bytes summed on the main thread; copied into mTotalDownloadLength only when
                    // positive.
                    private AtomicLong mInnerTotalFileLength = new AtomicLong(0L);
                    
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposable = disposable;
                        // Shown while the lengths are fetched, and hidden again in onComplete or
                        // onError.
                        mView.waiting();
                    }
                    
                    @Override
                    public void onNext(Long length) {
                        mInnerTotalFileLength.addAndGet(length);
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                    }
                    
                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                        // A total of 0, for example when every lookup failed, skips the dialog and
                        // reports success without downloading.
                        if (mInnerTotalFileLength.get() > 0) {
                            mTotalDownloadLength = mInnerTotalFileLength.get();
                            
                            // Two-decimal megabytes: 10,485,760 bytes gives 10.00MB.
                            String sizeText = String.format(
                                    Locale.CHINA,
                                    "%.2fMB",
                                    mInnerTotalFileLength.get() / 1024F / 1024F
                            );
                            
                            mView.showDialog(
                                    "有" + sizeText + "视频待下载,是否下载?",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // The confirm click queues the filtered list, signals
                                            // onStart, then starts the first download.
                                            mNeedDownloadExerciseQueue.addAll(notDownloadUrls);
                                            
                                            if (mOnVideoDownloadListener != null) {
                                                mOnVideoDownloadListener.onStart();
                                            }
                                            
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
     * Reached when the downloads begin and after each success, so an empty queue means every file
     * succeeded, and onSuccess is reported.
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
        // The target file is the action video directory plus the MD5-based name of the URL.
        String filePath = CacheUtils.getActionVideoDir().getAbsolutePath() +
                File.separator +
                mNameGenerator.generate(exercise.getVideoUrl());
        mCurrentDownloader = new ProgressDownloader(
                exercise.getVideoUrl(),
                filePath,
                new ProgressDownloader.ProgressListener() {
                    
                    // Total length from this file's latest update, added to mDownloadedLength when
                    // the file succeeds.
                    private long mInnerLength;
                    
                    @Override
                    public void onFailed(String fileName) {
                        // Nothing is polled after a failure: the queue stops and the listener's
                        // onFailed is called.
                        mDownloading = false;
                        if (mOnVideoDownloadListener != null) {
                            mOnVideoDownloadListener.onFailed();
                        }
                    }
                    
                    @Override
                    public void update(final long bytesRead, final long length) {
                        // Stored before the throttle check, so the file's length is kept even when
                        // this update is dropped.
                        mInnerLength = length;
                        
                        // 限制进度回调的频率.
                        long now = SystemClock.uptimeMillis();
                        // Updates less than 300 ms after the last one shown are dropped: with the
                        // last at 1000, an update at 1200 is skipped and one at 1300 passes.
                        if (now - mLastUpdateTimestamp < UPDATE_INTERVAL) {
                            return;
                        } else {
                            mLastUpdateTimestamp = now;
                        }
                        
                        // Share of the whole batch: finished bytes plus this file's bytesRead,
                        // over the summed total; 30 MB done, 10 MB read and 80 MB total give 50.
                        int progress = (int) (100.0 *
                                (mDownloadedLength + bytesRead) /
                                mTotalDownloadLength);
                        // Capped at 100 because the lengths actually downloaded can exceed the
                        // summed content-lengths, for example when a lookup counted a video as 0
                        // and that video is still downloaded.
                        final int finalProgress = progress > 100 ? 100 : progress;
                        
                        // Posted with runOnUiThread on the object returned by mView.getThis(), so
                        // onUpdate runs on the UI thread.
                        mView.getThis()
                                .runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mOnVideoDownloadProgressListener.onUpdate(
                                                finalProgress,
                                                bytesRead + mDownloadedLength,
                                                mTotalDownloadLength
                                        );
                                    }
                                });
                    }
                    
                    @Override
                    public void onSuccess(String fileName) {
                        // The finished file's size is added before the next file starts, so the
                        // next progress values begin from the right offset.
                        mDownloadedLength += mInnerLength;
                        
                        insertCachedVideoInfoToDatabase(exercise);
                        
                        // Cleared before pollQueue, which sets it again if another video is
                        // queued.
                        mDownloading = false;
                        
                        pollQueue();
                    }
                });
        mCurrentDownloader.download();
        mDownloading = true;
    }
    
    /**
     * True while a file is being fetched; false after a failure and after the last success.
     */
    public boolean isDownloading() {
        return mDownloading;
    }
    
    /**
     * Async Realm write of the id, name, URL, generated file name and thumbnail; the download
     * chain does not wait for it.
     */
    private void insertCachedVideoInfoToDatabase(final Exercise exercise) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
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
     * 过滤出未缓存的视频.
     */
    private List<Exercise> filterNotDownloadExercise(List<Exercise> exercises) {
        // Keyed by URL, so exercises sharing a video collapse to one entry, the last one in the
        // list.
        Map<String, Exercise> queryParams = new HashMap<>();
        for (Exercise exercise : exercises) {
            queryParams.put(exercise.getVideoUrl(), exercise);
        }
        
        // A row removes its URL only when its cached name is among these names from
        // CacheUtils.getVideoCaches().
        String[] exerciseIds = CacheUtils.getVideoCaches();
        RealmResults<ActionVideo> results = mRealm.where(ActionVideo.class)
                .in("mVideoCachedName", exerciseIds)
                .findAll();
        for (ActionVideo video : results) {
            queryParams.remove(video.getVideoUrl());
        }
        
        // The order follows the HashMap, not the input list.
        return new ArrayList<>(queryParams.values());
    }
    
    /**
     * Cancels the length lookup if it is still running, stops the current download and closes the
     * Realm if it is open.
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
    
    /**
     * 总体下载结果回调.
     */
    public interface OnVideoDownloadListener {
        
        /**
         * 开始下载回调.
         */
        default void onStart() {
        
        }
        
        /**
         * Called when nothing needs downloading, when the summed length is 0, or after every
         * queued file succeeded.
         */
        void onSuccess();
        
        /**
         * Called once when a file fails; no later file is downloaded and onSuccess does not
         * follow.
         */
        default void onFailed() {
        
        }
    }
    
    /**
     * 下载进度回调.
     */
    public interface OnVideoDownloadProgressListener {
        /**
         * progress is capped at 100; downloadedFileLength is the finished files plus the current
         * file's bytes read, and totalFileLength is the summed content-lengths.
         */
        void onUpdate(
                @IntRange(from = 0, to = 100) int progress,
                long downloadedFileLength,
                long totalFileLength);
    }
}
