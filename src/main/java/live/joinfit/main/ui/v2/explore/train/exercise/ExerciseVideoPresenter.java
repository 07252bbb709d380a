/*
 * Plays an ordered list of exercise videos and tracks time and progress across the whole list. The
 * constructor reads each cached video's duration on computation threads, sums them for the seek
 * bar and then starts the first video. The view reports progress, pause, resume and finish back,
 * and those calls move through the list. In plan mode a rest countdown runs between videos, and
 * after the last one the total seconds go to the repository. The fields mCurrentExercise,
 * mIsPlaying and mIsResting decide the next video and whether the one-second counter advances.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.telbelix.base.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.datebase.ActionVideo;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.entity.v2.train.PlanFinishResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.CacheUtils;
import live.joinfit.main.util.ConvertUtils;

class ExerciseVideoPresenter extends BasePresenter<ExerciseVideoContract.IView>
        implements ExerciseVideoContract.IPresenter {

    private static final String TAG = ExerciseVideoPresenter.class.getSimpleName();
    /**
     * Reused buffer for DateUtils.formatElapsedTime in requestPlayVideo and onVideoProgress, both
     * of which run on the main thread.
     */
    private final StringBuilder mRecycler = new StringBuilder(8);
    private final StringBuilder mCurrentVideoElapsedTimeAndName = new StringBuilder();
    /**
     * Insertion-ordered, so values() follows mExerciseList order and showSeekBarPoint receives
     * durations in play order.
     */
    private Map<Exercise, Integer> mExerciseDurationMap = new LinkedHashMap<>();
    /**
     * Opened when the presenter is built and closed in detachView.
     */
    private Realm mRealm = Realm.getDefaultInstance();
    private Md5FileNameGenerator mNameGenerator = new Md5FileNameGenerator();
    private Disposable mTimeCounterDisposable, mRestCountDownDisposable;
    private String mPlanId;
    private String mTraineePlanId;
    private List<Exercise> mExerciseList;
    /**
     * Seconds counted by startTimeCounter, and only while playing or resting.
     */
    private int mTotalPlayedTime = 0;
    /**
     * Null until the first requestPlayVideo; indexOf(null) gives -1, so moving "next" from there
     * selects index 0.
     */
    private Exercise mCurrentExercise;
    private int mRestTime;
    private int mFinishedCount;
    /**
     * Milliseconds of all videos before the current one, added to the player position to get
     * overall progress.
     */
    private int mFinishedVideoDuration = 0;
    private String mPlanName;
    private boolean mIsPlaying = false;
    private boolean mIsResting = false;
    /**
     * Ensures the time counter starts only once, on the first progress callback.
     */
    private boolean mStartPlayed = false;

    /**
     * Measuring starts right away, so the waiting indicator and the first video both come from
     * calMaxProgress's callbacks.
     */
    ExerciseVideoPresenter(ExerciseVideoContract.IView v, String planId, String traineePlanId, int restTime, List<Exercise> exerciseList, int finishedCount, String planName) {
        super(v);
        this.mPlanId = planId;
        this.mTraineePlanId = traineePlanId;
        this.mExerciseList = exerciseList;
        this.mRestTime = restTime;
        this.mFinishedCount = finishedCount;
        this.mPlanName = planName;
        calMaxProgress();
        if (!isPlanVideo()) {
            v.hideSeekBar();
        }
    }

    @Override
    public void start() {
    }

    /**
     * Every exercise is first mapped to 0 so that a video whose duration was never read still
     * unboxes safely in requestPlayVideo's sum.
     */
    private void calMaxProgress() {
        for (Exercise exercise : mExerciseList) {
            mExerciseDurationMap.put(exercise, 0);
        }
        Observable.fromIterable(mExerciseList)
                .groupBy(new Function<Exercise, Integer>() {
                    private final int mCpuCount = Runtime.getRuntime().availableProcessors();
                    private int mInt = 0;

                    @Override
                    public Integer apply(Exercise exercise) throws Exception {
                        return mInt++ % mCpuCount;
                    }
                })
                .flatMap(new Function<GroupedObservable<Integer, Exercise>, ObservableSource<Exercise>>() {
                    @Override
                    public ObservableSource<Exercise> apply(GroupedObservable<Integer, Exercise> observable) throws Exception {
                        return observable.subscribeOn(Schedulers.computation());
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<Exercise, Integer>() {
                    @Override
                    public Integer apply(Exercise exercise) throws Exception {
                        // The cache file name is the same generated name that
                        // insertCachedVideoInfoToDatabase stores, so both refer to one file in the
                        // action video directory.
                        String cachedName = mNameGenerator.generate(exercise.getVideoUrl());
                        File file = new File(CacheUtils.getActionVideoDir(), cachedName);
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        int parseInt;
                        try {
                            retriever.setDataSource(mView.getThis(), Uri.fromFile(file));
                            // A missing file or missing duration throws here. That ends in onError,
                            // which hides progress and still calls startPlay.
                            parseInt = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } finally {
                            retriever.release();
                        }
                        // Stores the duration in milliseconds under its exercise, overwriting the
                        // 0 placeholder.
                        mExerciseDurationMap.put(exercise, parseInt);
                        Log.d(TAG, "apply: millisecond = " + parseInt + " in thread = " + Thread.currentThread().getName());
                        return parseInt;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.waiting();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {

                    // Running total of all durations in milliseconds, which becomes the seek bar
                    // maximum.
                    private AtomicInteger mAtomicInteger = new AtomicInteger(0);

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mAtomicInteger.addAndGet(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any failure no maximum or points are set, but playback still begins.
                        mView.hideProgress();
                        startPlay();
                    }

                    @Override
                    public void onComplete() {
                        mView.setupAllVideoMaxProgress(mAtomicInteger.get());
                        mView.showSeekBarPoint(new ArrayList<>(mExerciseDurationMap.values()));
                        mView.hideProgress();
                        startPlay();
                    }
                });
    }

    /**
     * Requires a non-empty list; otherwise requestPlayVideo(true) from a null current exercise
     * plays index 0.
     */
    private void startPlay() {
        if (CollectionUtils.isEmpty(mExerciseList)) {
            mView.whenDataError();
            return;
        }
        requestPlayVideo(true);
    }

    /**
     * Ticks every second from time zero. Ticks are dropped unless playing or resting, and the
     * post-increment makes the first displayed value 0.
     */
    private void startTimeCounter() {
        mTimeCounterDisposable = Observable.interval(0, 1L, TimeUnit.SECONDS)
                .filter(l -> mIsPlaying || mIsResting)
                .map(l -> mTotalPlayedTime++)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    private final StringBuilder mInnerRecycler = new StringBuilder(8);

                    @Override
                    public void accept(Integer integer) throws Exception {
                        mView.showTiming(DateUtils.formatElapsedTime(mInnerRecycler, integer));
                    }
                });
        addDisposable(mTimeCounterDisposable);
    }

    @Override
    public void onVideoFinished() {
        if (isPlanVideo()) {
            if (isLastAction()) {
                planVideoFinished();
            } else {
                rest();
            }
        } else {
            mView.whenSingleActionVideoFinished();
        }
    }

    @Override
    public void skipRest() {
        // Disposing clears mIsResting through doOnDispose; onComplete never fires, so the next
        // video is requested here.
        disposeDisposable(mRestCountDownDisposable);
        restCompleted();
    }

    /**
     * take(mRestTime + 1) with mRestTime - l counts down through zero. For example, mRestTime 3
     * emits 3,2,1,0 over about three seconds, then completes and plays the next video.
     */
    private void rest() {
        disposeDisposable(mRestCountDownDisposable);
        Observable.interval(0, 1L, TimeUnit.SECONDS)
                .take(mRestTime + 1)
                .map(l -> mRestTime - l)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> mIsResting = false)
                .subscribe(new Observer<Long>() {
                    private final StringBuilder mInnerRecycler = new StringBuilder(8);

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mIsResting = true;
                        mRestCountDownDisposable = disposable;
                        addDisposable(mRestCountDownDisposable);
                        // Previews the exercise that will play after the rest.
                        if (!isLastAction()) {
                            int index = mExerciseList.indexOf(mCurrentExercise);
                            mView.showRest(mExerciseList.get(index + 1));
                        }
                    }

                    @Override
                    public void onNext(Long l) {
                        mView.showRestCountDown(DateUtils.formatElapsedTime(mInnerRecycler, l));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsResting = false;
                    }

                    @Override
                    public void onComplete() {
                        mIsResting = false;
                        restCompleted();
                    }
                });
    }

    private void restCompleted() {
        requestPlayVideo(true);
    }

    @Override
    public void requestPlayVideo(boolean isNext) {
        int index = mExerciseList.indexOf(mCurrentExercise);
        boolean isFirst;
        boolean isLast;
        int willPlayIndex = index + (isNext ? 1 : -1);
        if (willPlayIndex < 0) return;
        if (willPlayIndex >= mExerciseList.size()) {
            //所有视频都已播放结束
            planVideoFinished();
            return;
        }
        isFirst = willPlayIndex == 0;
        isLast = willPlayIndex == mExerciseList.size() - 1;
        mFinishedVideoDuration = 0;
        for (int i = 0; i < willPlayIndex; i++) {
            Exercise e = mExerciseList.get(i);
            mFinishedVideoDuration += mExerciseDurationMap.get(e);
        }
        Log.d(TAG, "requestPlayVideo: " + willPlayIndex);
        mCurrentExercise = mExerciseList.get(willPlayIndex);
        mView.playVideo(mCurrentExercise, DateUtils.formatElapsedTime(mRecycler, 0), isFirst, isLast);
    }

    private void planVideoFinished() {
        // The counter is stopped first so that the reported seconds no longer change during the
        // request.
        disposeDisposable(mTimeCounterDisposable);
        mRepo.finishPlan(mPlanId, mTotalPlayedTime, new AbsDataLoadAdapter<PlanFinishResult>(mView) {
            @Override
            public void onLoadSucceed(PlanFinishResult result) {
                // The summary shows the passed-in finished count, formatted total time, energy
                // from the server result, exercise count and plan name.
                mView.whenPlanVideoFinished(String.valueOf(mFinishedCount),
                        ConvertUtils.formatTrainResultTime(mTotalPlayedTime)
                        , result.getConsumeEnergy(),
                        String.valueOf(mExerciseList.size()),
                        mPlanName
                );
            }
        });
    }

    @Override
    public void onVideoProgress(int position, int duration) {
        mCurrentVideoElapsedTimeAndName.setLength(0);
        mCurrentVideoElapsedTimeAndName.append(DateUtils.formatElapsedTime(mRecycler, (duration - position) / 1000))
                .append("\t\t")
                .append(mCurrentExercise.getName());
        mView.showCurrentVideoElapsedTimeAndName(mCurrentVideoElapsedTimeAndName);
        // Overall seek position is the sum of earlier videos plus the position inside the current
        // video.
        mView.showVideoProgress(mFinishedVideoDuration + position);
        if (!mStartPlayed) {
            startTimeCounter();
            mStartPlayed = true;
        }
    }

    private boolean isPlanVideo() {
        // Plan mode needs both IDs to be non-empty; otherwise the seek bar is hidden and no rests
        // happen.
        return !TextUtils.isEmpty(mPlanId) && !TextUtils.isEmpty(mTraineePlanId);
    }

    private boolean isLastAction() {
        // Compares by equality through indexOf, so it is true for the last element in the list.
        return mExerciseList.indexOf(mCurrentExercise) == mExerciseList.size() - 1;
    }

    @Override
    public void insertCachedVideoInfoToDatabase(Exercise exercise) {
        mRealm.executeTransactionAsync(realm -> {
            ActionVideo actionVideo = new ActionVideo();
            actionVideo.setActionId(exercise.getId());
            actionVideo.setActionName(exercise.getName());
            actionVideo.setVideoUrl(exercise.getVideoUrl());
            actionVideo.setVideoCachedName(mNameGenerator.generate(exercise.getVideoUrl()));
            actionVideo.setVideoThumbnail(exercise.getExerciseImage());
            realm.insertOrUpdate(actionVideo);
        });
    }

    @Override
    public void onVideoPause() {
        // Pausing stops the time counter from advancing unless a rest is running.
        mIsPlaying = false;
    }

    @Override
    public void onVideoResume() {
        mIsPlaying = true;
    }

    @Override
    public void detachView() {
        // Closes the Realm opened by this presenter before the base class detaches the view.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
        super.detachView();
    }
}
