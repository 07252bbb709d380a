/*
 * Plays a list of exercise videos in order. For a plan, it also runs a rest countdown between
 * videos and reports the result at the end. Construction calls calMaxProgress, which reads each
 * cached video's duration in parallel, sets the seek bar from the total and then starts the first
 * video through requestPlayVideo. Callbacks from the view update shared counters. onVideoProgress
 * moves the overall progress, onVideoPause and onVideoResume gate the session timer, and
 * onVideoFinished chooses between resting, finishing and the single-video case. The index of
 * mCurrentExercise in mExerciseList is the position that every navigation step reads and advances.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.datebase.ActionVideo;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.entity.v2.train.PlanFinishResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.ConvertUtils;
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

/**
 * @desc 实现类
 */

class ExerciseVideoPresenter extends BasePresenter<ExerciseVideoContract.IView>
    implements ExerciseVideoContract.IPresenter {

  private static final String TAG = ExerciseVideoPresenter.class.getSimpleName();

  /**
   * Reused formatting buffer for DateUtils.formatElapsedTime in requestPlayVideo and
   * onVideoProgress, so each call does not allocate a new builder.
   */
  private final StringBuilder mRecycler = new StringBuilder(8);
  private final StringBuilder mCurrentVideoElapsedTimeAndName = new StringBuilder();
  /**
   * Keeps list order because it is prefilled in calMaxProgress, so values() gives seek bar points
   * in exercise order. Each value is a duration in milliseconds and stays 0 until its file has
   * been read. Exercises equal under equals share one entry.
   */
  private Map<Exercise, Integer> mExerciseDurationMap = new LinkedHashMap<>();
  /**
   * 计划id,鉴别是否为计划视频传递进来的参数
   */
  private String mPlanId;

  /**
   * 用户-计划id
   */
  private String mTraineePlanId;

  private String mPlanName;

  /**
   * 当前正在播放的锻炼
   */
  private Exercise mCurrentExercise;

  /**
   * RealmDB
   */
  private Realm mRealm = Realm.getDefaultInstance();

  private Md5FileNameGenerator mNameGenerator = new Md5FileNameGenerator();

  /**
   * mTotalPlayedTime counts whole seconds from the timer, including rest. mFinishedVideoDuration
   * is the sum in milliseconds of all videos before the current one, used as the offset for
   * overall progress.
   */
  private int mTotalPlayedTime = 0, mFinishedVideoDuration = 0;

  private Disposable mTimeCounterDisposable, mRestCountDownDisposable;

  private List<Exercise> mExerciseList;
  /**
   * 开始播放
   */
  private boolean mIsPlaying = false, mIsResting = false, mStartPlayed = false;

  private int mRestTime, mFinishedCount;

  ExerciseVideoPresenter(ExerciseVideoContract.IView view, String planId, String traineePlanId,
      int restTime,
      List<Exercise> exerciseList,
      int finishedCount,
      String planName) {
    super(view);
    mPlanId = planId;
    mTraineePlanId = traineePlanId;
    mExerciseList = exerciseList;
    mRestTime = restTime;
    mFinishedCount = finishedCount;
    mPlanName = planName;

    calMaxProgress();

    // Non-plan mode, where either id is empty, plays one action with no cross-video seek bar.
    if (!isPlanVideo()) {
      view.hideSeekBar();
    }
  }

  /**
   * 多线程获取每个视频时长,并且显示在SeekBar中
   */
  private void calMaxProgress() {
    // Prefilling fixes the map order before the worker threads write durations back in whatever
    // order they finish.
    for (Exercise exercise : mExerciseList) {
      mExerciseDurationMap.put(exercise, 0);
    }

    Observable.fromIterable(mExerciseList)
        // 分组
        .groupBy(new Function<Exercise, Integer>() {

          // Round-robin grouping spreads the work over the CPU count: with 4 cores, exercises 0 to
          // 5 fall into groups 0, 1, 2, 3, 0, 1, and each group is subscribed on a computation
          // thread.
          private final int mCpuCount = Runtime.getRuntime().availableProcessors();
          private int mInt;

          @Override
          public Integer apply(Exercise aImageInfo) throws Exception {

            return mInt++ % mCpuCount;
          }
        })
        .flatMap(new Function<GroupedObservable<Integer, Exercise>, ObservableSource<Exercise>>() {
          @Override
          public ObservableSource<Exercise> apply(
              GroupedObservable<Integer, Exercise> aIntegerImageInfoGroupedObservable)
              throws Exception {
            return aIntegerImageInfoGroupedObservable.subscribeOn(Schedulers.computation());
          }
        })
        .observeOn(Schedulers.computation())
        .map(new Function<Exercise, Integer>() {
          @Override
          public Integer apply(Exercise aImageInfo) throws Exception {
            // The local file is found under the same MD5-of-URL name that
            // insertCachedVideoInfoToDatabase records, inside the action video cache directory.
            String cachedName = mNameGenerator.generate(aImageInfo.getVideoUrl());
            File file = new File(CacheUtils.getActionVideoDir(), cachedName);

            MediaMetadataRetriever tmpMMR = new MediaMetadataRetriever();
            int millisecond;
            try {
              tmpMMR.setDataSource(mView.getThis(), Uri.fromFile(file));
              // The duration metadata is a millisecond string. If it is absent or unparsable, the
              // exception ends the stream in onError instead of reaching onComplete.
              millisecond = Integer
                  .parseInt(tmpMMR.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } finally {
              // The retriever is released even when setDataSource or parsing throws.
              tmpMMR.release();
            }

            mExerciseDurationMap.put(aImageInfo, millisecond);

            Log.d(TAG, "apply: millisecond = " + millisecond + " in thread = " + Thread
                .currentThread().getName());

            return millisecond;
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable aDisposable) throws Exception {
            // With subscribeOn on the main thread, the waiting indicator is shown on the main
            // thread before any file is read.
            mView.waiting();
          }
        })
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Integer>() {
          private AtomicInteger mAtomicInteger = new AtomicInteger(0);

          @Override
          public void onSubscribe(Disposable d) {
            addDisposable(d);
          }

          @Override
          public void onNext(Integer millisecond) {
            // Runs on the main thread after observeOn and adds up the total length of all videos
            // in milliseconds.
            mAtomicInteger.addAndGet(millisecond);
          }

          @Override
          public void onError(Throwable e) {
            // On failure the waiting indicator is hidden and a data error is reported.
            mView.hideProgress();
            mView.whenDataError();
          }

          @Override
          public void onComplete() {
            mView.setupAllVideoMaxProgress(mAtomicInteger.get());
            mView.showSeekBarPoint(
                new ArrayList<Integer>(mExerciseDurationMap.values()));
            mView.hideProgress();
            // Playback starts only after every duration is known, because requestPlayVideo sums
            // map values to compute the progress offset.
            startPlay();
          }
        });
  }

  private void startPlay() {
    if (CollectionUtils.isEmpty(mExerciseList)) {
      mView.whenDataError();
      return;
    }

    // mCurrentExercise is still null here, so indexOf returns -1 and moving forward selects index
    // 0.
    requestPlayVideo(true);
  }

  private void startTimeCounter() {
    // Ticks at 0 s and then every second, but ticks are dropped while neither playing nor resting.
    // The post-increment means the first value shown is 0.
    mTimeCounterDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
        .filter(aLong -> {
          return mIsPlaying || mIsResting;
        })
        .map(aLong -> mTotalPlayedTime++)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Integer>() {

          private final StringBuilder mInnerRecycler = new StringBuilder(8);

          @Override
          public void accept(Integer aInteger) throws Exception {
            mView.showTiming(DateUtils.formatElapsedTime(mInnerRecycler, aInteger));
          }
        });
    addDisposable(mTimeCounterDisposable);
  }

  /**
   * 计划课程视频播放完,但同时需要判断是不是最后一个动作
   */
  @Override
  public void onVideoFinished() {
    if (isPlanVideo()) {
      if (isLastAction()) {
        planVideoFinished();
      } else {
        // Rest runs only between plan videos. The last one goes straight to the finish report.
        rest();
      }
    } else {
      mView.whenSingleActionVideoFinished();
    }
  }

  /**
   * 点击跳过休息
   */
  @Override
  public void skipRest() {
    // Disposing fires doOnDispose, which clears mIsResting before the next video is requested.
    disposeDisposable(mRestCountDownDisposable);
    restCompleted();
  }

  private void rest() {
    disposeDisposable(mRestCountDownDisposable);
    Observable.interval(0, 1, TimeUnit.SECONDS)
        .take(mRestTime + 1)
        .map(second -> mRestTime - second)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnDispose(() -> {
          mIsResting = false;
        })
        .subscribe(new Observer<Long>() {

          private final StringBuilder mInnerRecycler = new StringBuilder(8);

          @Override
          public void onSubscribe(Disposable d) {
            mIsResting = true;
            mRestCountDownDisposable = d;
            addDisposable(mRestCountDownDisposable);

            // The next exercise is shown as a preview only when one exists after the current
            // index.
            if (!isLastAction()) {
              int currentIndex = mExerciseList.indexOf(mCurrentExercise);
              mView.showRest(mExerciseList.get(currentIndex + 1));
            }
          }

          @Override
          public void onNext(Long aLong) {
            mView.showRestCountDown(DateUtils.formatElapsedTime(mInnerRecycler, aLong));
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

  /**
   * 播放下一个或上一个视频
   */
  @Override
  public void requestPlayVideo(boolean isForward) {
    int currentIndex = mExerciseList.indexOf(mCurrentExercise);
    // Example with 3 exercises: at index 2 going forward, aimIndex 3 reaches the size and the plan
    // finishes. At index 0 going back, aimIndex -1 does nothing.
    int aimIndex = currentIndex + (isForward ? 1 : -1);

    if (aimIndex < 0) {
      // 第一个动作不用往前跳
      return;
    } else if (aimIndex >= mExerciseList.size()) {
      // 最后一个动作播放完,已经是完全计划视频完成
      planVideoFinished();
      return;
    }

    boolean isFirst = aimIndex == 0 ? true : false;
    boolean isLast = aimIndex == mExerciseList.size() - 1 ? true : false;

    // Rebuilt from scratch on every jump, so going backward is correct too. For durations of
    // 20000, 30000 and 25000 ms and aimIndex 2, the offset is 50000.
    mFinishedVideoDuration = 0;
    for (int i = 0; i < aimIndex; i++) {
      Exercise exercise = mExerciseList.get(i);
      mFinishedVideoDuration += mExerciseDurationMap.get(exercise);
    }

    Log.d(TAG, "requestPlayVideo: " + aimIndex);

    mCurrentExercise = mExerciseList.get(aimIndex);
    // The elapsed label starts at "00:00" for the new video.
    mView.playVideo(mCurrentExercise, DateUtils.formatElapsedTime(mRecycler, 0), isFirst, isLast);
  }

  /**
   * <p>
   * 1. 停止计时器,并上报后台用户完成视频 2. 显示结果
   */
  private void planVideoFinished() {
    // The timer is stopped first, so the seconds sent to the repository and shown in the result
    // are final.
    disposeDisposable(mTimeCounterDisposable);

    mRepo.finishPlan(mPlanId, mTotalPlayedTime,
        new AbsDataLoadAdapter<PlanFinishResult>(mView) {
          @Override
          public void onLoadSucceed(PlanFinishResult aResult) {
            // The result shows the finished count passed in at construction, the formatted total
            // seconds, the energy from the server, the number of exercises and the plan name.
            mView.whenPlanVideoFinished(String.valueOf(mFinishedCount),
                ConvertUtils.formatTrainResultTime(mTotalPlayedTime),
                aResult.getConsumeEnergy(),
                String.valueOf(mExerciseList.size()),
                mPlanName);
          }
        });
  }

  /**
   * 显示当前视频进度
   *
   * @param postion 进度
   * @param duration 时长
   */
  @Override
  public void onVideoProgress(int postion, int duration) {
    mCurrentVideoElapsedTimeAndName.setLength(0);
    // Shows the remaining time: a duration of 90000 ms at position 30000 gives 60 s, shown as
    // "01:00", followed by the exercise name.
    mCurrentVideoElapsedTimeAndName.append(
        DateUtils.formatElapsedTime(mRecycler, (duration - postion) / 1000))
        .append("\t\t")
        .append(mCurrentExercise.getName());
    mView.showCurrentVideoElapsedTimeAndName(mCurrentVideoElapsedTimeAndName);
    // Overall progress is the sum of earlier videos plus the position within this one, on the same
    // millisecond scale as the seek bar maximum.
    mView.showVideoProgress(mFinishedVideoDuration + postion);

    // The session timer starts once, on the first progress callback, rather than at construction
    // while durations are still loading.
    if (!mStartPlayed) {
      startTimeCounter();
      mStartPlayed = true;
    }
  }

  private boolean isPlanVideo() {
    // Plan mode needs both the plan id and the trainee plan id to be non-empty.
    return !TextUtils.isEmpty(mPlanId) && !TextUtils.isEmpty(mTraineePlanId);
  }

  private boolean isLastAction() {
    return mExerciseList.indexOf(mCurrentExercise) == mExerciseList.size() - 1;
  }

  @Override
  public void insertCachedVideoInfoToDatabase(Exercise exercise) {
    // Runs on a Realm background thread. It stores the exercise under its cached file name so the
    // video can be matched to its local copy later.
    mRealm.executeTransactionAsync(aRealm -> {
      ActionVideo actionVideo = new ActionVideo();
      actionVideo.setActionId(exercise.getId());
      actionVideo.setActionName(exercise.getName());
      actionVideo.setVideoUrl(exercise.getVideoUrl());
      actionVideo.setVideoCachedName(mNameGenerator.generate(exercise.getVideoUrl()));
      actionVideo.setVideoThumbnail(exercise.getExerciseImage());

      aRealm.insertOrUpdate(actionVideo);
    });
  }

  @Override
  public void onVideoPause() {
    mIsPlaying = false;
  }

  @Override
  public void onVideoResume() {
    mIsPlaying = true;
  }

  @Override
  public void start() {

  }

  @Override
  public void detachView() {
    // Closes the Realm instance opened when this presenter was created, before the base class
    // detaches the view.
    if (mRealm != null && !mRealm.isClosed()) {
      mRealm.close();
    }

    super.detachView();
  }
}
