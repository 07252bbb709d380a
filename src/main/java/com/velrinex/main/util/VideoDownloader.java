/*
 * Finds which exercise videos are missing from the local video cache, asks the user whether to
 * download them, then downloads them one at a time. go() filters the exercises against cached
 * ActionVideo rows, fetches each remaining video's content-length on IO threads and sums the
 * lengths on the main thread. When the sum is positive, a dialog shows it in MB. Confirming queues
 * the videos, and pollQueue starts a chain in which each finished or failed download polls the
 * next one. Each success is recorded as an ActionVideo row under the same MD5-based name as its
 * file, which is what the filter matches on a later run. setExercises must come before go(), and
 * destroy() cancels the length lookup and closes the Realm.
 */
package com.velrinex.main.util;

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
import io.reactivex.annotations.NonNull;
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
@Deprecated
public class VideoDownloader {
    
    /**
     * Set through setExercises, and it must be set before go(), because the filter iterates over
     * it.
     */
    private List<Exercise> mExercises;
    /**
     * Opened in the constructor and closed in destroy(); it serves the cache query and the async
     * inserts made after each download.
     */
    private Realm mRealm;
    /**
     * Subscription of the length lookup, kept so destroy() can cancel it.
     */
    private Disposable mDisposable;
    private IMVPView mView;
    /**
     * Gives one MD5-based name per video URL, used both in the file path and in the ActionVideo
     * record, so the two stay matched.
     */
    private Md5FileNameGenerator mNameGenerator;
    private OnVideoDownloadListener mOnVideoDownloadListener;
    /**
     * Videos the user confirmed; pollQueue removes them one at a time, so only one download runs
     * at once.
     */
    private Queue<Exercise> mNeedDownloadExerciseQueue;
    
    public VideoDownloader(IMVPView view) {
        mRealm = Realm.getDefaultInstance();
        mNameGenerator = new Md5FileNameGenerator();
        mView = view;
        mNeedDownloadExerciseQueue = new LinkedList<>();
    }
    
    public VideoDownloader setExercises(List<Exercise> exercises) {
        mExercises = exercises;
        return this;
    }
    
    public VideoDownloader setOnVideoDownloadListener(
            OnVideoDownloadListener onVideoDownloadListener) {
        mOnVideoDownloadListener = onVideoDownloadListener;
        return this;
    }
    
    /**
     * Returns at once; results arrive later through the view, the dialog and the listener.
     */
    public VideoDownloader go() {
        calDownloadLength();
        return this;
    }
    
    private void calDownloadLength() {
        final List<Exercise> notDownloadUrls = filterNotDownloadExercise(mExercises);
        // With nothing uncached, success is reported at once, with no network request and no
        // dialog.
        if (CollectionUtils.isEmpty(notDownloadUrls)) {
            if (mOnVideoDownloadListener != null) {
                mOnVideoDownloadListener.onSuccess();
            }
            return;
        }
        
        // 按 CPU 核数轮流分组, 并行获取各视频的长度.
        Observable.fromIterable(notDownloadUrls)
                .groupBy(new Function<Exercise, Integer>() {
                    // The counter and core count live in this Function, so each go() call starts
                    // at 0; with 4 cores, items 0 to 5 are keyed 0,1,2,3,0,1.
                    int i = 0;
                    final int cpu = Runtime.getRuntime().availableProcessors();
                    
                    @Override
                    public Integer apply(@NonNull Exercise item) throws Exception {
                        return i++ % cpu;
                    }
                })
                .flatMap(new Function<GroupedObservable<Integer, Exercise>, ObservableSource<Exercise>>() {
                    @Override
                    public ObservableSource<Exercise> apply(@NonNull GroupedObservable<Integer, Exercise> group) throws Exception {
                        // Each group is subscribed on the IO scheduler, and flatMap merges the
                        // groups back into one stream.
                        return group.subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<Exercise, Long>() {
                    @Override
                    public Long apply(@NonNull Exercise exercise) throws Exception {
                        try {
                            // A malformed URL, a connection error or any other exception is also
                            // caught and gives 0 for this video, so no single item ends the
                            // stream.
                            URL url = new URL(exercise.getVideoUrl());
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            // getHeaderField sends the request. A missing header gives null, and
                            // parseLong then throws: this video counts as 0 and the other lookups
                            // go on.
                            String contentLength = urlConnection.getHeaderField("content-length");
                            urlConnection.disconnect();
                            return Long.parseLong(contentLength);
                        } catch (Exception e) {
                            return 0L;
                        }
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Long>>() {
                    @Override
                    public ObservableSource<? extends Long> apply(@NonNull Throwable throwable) throws Exception {
                        // An error that still reaches here becomes one last 0 followed by
                        // completion, so the subscriber finishes with the sum so far instead of
                        // failing.
                        return Observable.just(0L);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Byte total summed in onNext, which runs on the main thread after observeOn.
                    private AtomicLong mTotalFileLength = new AtomicLong(0);
                    
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable = disposable;
                        // The waiting indicator shown here is hidden again in onComplete or
                        // onError.
                        mView.waiting();
                    }
                    
                    @Override
                    public void onNext(@NonNull Long length) {
                        mTotalFileLength.addAndGet(length);
                    }
                    
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.hideProgress();
                    }
                    
                    @Override
                    public void onComplete() {
                        mView.hideProgress();
                        // A total of 0, for example when every lookup failed, counts as nothing to
                        // download and is reported as success.
                        if (mTotalFileLength.get() > 0) {
                            // Bytes become megabytes with two decimals: 5,242,880 bytes gives
                            // 5.00MB.
                            String sizeText = String.format(
                                    Locale.CHINA,
                                    "%.2fMB",
                                    mTotalFileLength.get() / 1024f / 1024f
                            );
                            
                            mView.showDialog(
                                    "有" + sizeText + "视频待下载,是否下载?",
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // Only the confirm click queues and starts the
                                            // downloads, using the list that was filtered before
                                            // the lookup.
                                            mNeedDownloadExerciseQueue.addAll(notDownloadUrls);
                                            
                                            mView.waiting();
                                            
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
     * An empty queue means every queued item has been tried, so success is reported even if some
     * items failed and were skipped.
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
    
    /**
     * Downloads one video into the action video directory under its MD5-based name; the callbacks
     * chain the next pollQueue call.
     */
    private void downloadSingle(final Exercise exercise) {
        Downloader downloader = new Downloader();
        downloader.setDownloadUrl(exercise.getVideoUrl());
        downloader.setFilePath(CacheUtils.getActionVideoDir().getAbsolutePath() +
                File.separator +
                mNameGenerator.generate(exercise.getVideoUrl()));
        downloader.setOnDownloadListener(new Downloader.OnDownloadListener() {
            @Override
            public void onStart() {
            
            }
            
            // On failure the item is skipped and the next one is polled.
            @Override
            public void onFailure() {
                pollQueue();
            }
            
            @Override
            public void onSuccess(String filePath) {
                // The record is written asynchronously, so the next download starts without
                // waiting for it.
                insertCachedVideoInfoToDatabase(exercise);
                
                pollQueue();
            }
        });
        downloader.download();
    }
    
    /**
     * The row stores the same generated name as the downloaded file, which is what
     * filterNotDownloadExercise later matches against.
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
        // Keyed by video URL: exercises sharing a URL collapse to the last one, so each video is
        // fetched once.
        Map<String, Exercise> queryParams = new HashMap<>();
        for (Exercise exercise : exercises) {
            queryParams.put(exercise.getVideoUrl(), exercise);
        }
        
        // A row counts as downloaded only when its cached name is among these names from
        // CacheUtils.getVideoCaches(); its URL is then dropped from the map.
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
     * Each step first checks state, so a second call does nothing more.
     */
    public void destroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }
    
    public interface OnVideoDownloadListener {
        
        /**
         * Called when nothing needs downloading, when the summed length is 0, or when the queue is
         * drained, including after failed items were skipped.
         */
        void onSuccess();
        
        /**
         * 目前失败并不会回调.
         */
        default void onFailed() {
        
        }
    }
}
