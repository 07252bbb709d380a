/*
 * Plays a run of exercise videos full-screen in landscape, shows a rest panel between them, and
 * can play background music from a bound BGMService. A presenter is built from the launching
 * intent's extras. It calls the view methods here to start videos, update progress, timing and the
 * rest countdown, and finish the run. The activity reports pause, resume, progress and completion
 * back to it. changePlayState is the one switch between playing, paused and rest. The dialog
 * listeners read the visibility of the rest panel mFlNext to tell whether a rest is showing. Two
 * flags keep the user's own pause choices for music and video, so lifecycle and dialog events
 * don't undo them.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.service.BGMService;
import live.joinfit.main.util.CacheUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.EmptyVideoView;
import live.joinfit.main.widget.dialog.VideoMediaControlDialog;

/**
 * 锻炼视频页面
 */
public class ExerciseVideoActivity extends BaseActivity<ExerciseVideoContract.IPresenter> implements ExerciseVideoContract.IView {
  private static final String TAG = "ExerciseVideoActivity";

  private static final String KEY_PLAN_ID = "PLAN_ID";
  private static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";
  private static final String KEY_REST_TIME = "REST_TIME";
  private static final String KEY_EXERCISE_LIST = "EXERCISE_LIST";
  private static final String KEY_FINISHED_COUNT = "FINISHED_COUNT";
  private static final String KEY_PLAN_NAME = "PLAN_NAME";

  /**
   * Puts only the exercise list in the intent, so getPresenter reads the plan and name extras as
   * null and the rest time and finished count as 0.
   */
  public static Intent newIntent(ArrayList<Exercise> exerciseList) {
    Intent intent = new Intent();
    intent.setClassName(BaseUtils.getAppPackageName(), ExerciseVideoActivity.class.getName());
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList(KEY_EXERCISE_LIST, exerciseList);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * @param planId          ID
   * @param traineePlanId   训练计划ID
   * @param restTime        休息时间
   * @param exerciseList    列表
   * @param finishedCount   完成数量
   * @param planName        训练计划名
   */
  public static Intent newIntent(String planId, String traineePlanId, int restTime, ArrayList<Exercise> exerciseList, int finishedCount, String planName) {
    // Each value is stored under its own key and read back under the same key in getPresenter.
    Intent intent = new Intent();
    intent.setClassName(BaseUtils.getAppPackageName(), ExerciseVideoActivity.class.getName());
    Bundle bundle = new Bundle();
    bundle.putString(KEY_PLAN_ID, planId);
    bundle.putString(KEY_TRAINEE_PLAN_ID, traineePlanId);
    bundle.putInt(KEY_REST_TIME, restTime);
    bundle.putParcelableArrayList(KEY_EXERCISE_LIST, exerciseList);
    bundle.putInt(KEY_FINISHED_COUNT, finishedCount);
    bundle.putString(KEY_PLAN_NAME, planName);
    intent.putExtras(bundle);
    return intent;
  }

  @BindView(R.id.video)
  EmptyVideoView mVideo;
  @BindView(R.id.ibtn_prev)
  ImageButton mIbtnBefore;
  @BindView(R.id.ibtn_next)
  ImageButton mIbtnNext;
  @BindView(R.id.tv_current_time)
  TextView mTvCurrentTime;
  @BindView(R.id.tv_remain_time)
  TextView mTvRemainTime;
  @BindView(R.id.tv_action_info)
  TextView mTvActionInfo;
  @BindView(R.id.ll_pause)
  LinearLayout mLlPause;
  @BindView(R.id.seek_bar)
  SeekBar mSeekBar;
  @BindView(R.id.tv_count_down)
  TextView mTvCountDown;
  @BindView(R.id.iv_next_action_pic)
  ImageView mIvNextActionPic;
  @BindView(R.id.tv_next_action_name)
  TextView mTvNextActionName;
  @BindView(R.id.fl_next)
  FrameLayout mFlNext;
  @BindView(R.id.ll_seek_point_container)
  LinearLayout mLlSeekPointContainer;
  @BindView(R.id.fl_seek_bar)
  FrameLayout mFlSeekBar;
  private ServiceConnection mBGMServiceConnection;
  private BGMService.InnerBinder mBGMBinder;
  private VideoMediaControlDialog mMediaControlDialog;
  /**
   * Starts true, so no music plays until the user presses play in the music dialog.
   * onServiceConnected and onResume start or resume music only while this is false.
   */
  private boolean mPauseBgmByUser = true;
  /**
   * Changed only by the pause and resume buttons. onResume and the music dialog's dismiss listener
   * restart the video only while it is false.
   */
  private boolean mPauseVideoByUser = false;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_train_video_v2;
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binder arrives later, in onServiceConnected, so mBGMBinder can be null for a while;
    // every use of it checks for null first.
    bindBgmService();
  }

  private void setupBgmDialog() {
    mMediaControlDialog = new VideoMediaControlDialog(this);
    // Until the service is connected, these callbacks leave the music alone.
    mMediaControlDialog.setOnControlClickListener(new VideoMediaControlDialog.OnControlClickListener() {
      @Override
      public void onPreviousClicked() {
        if (mBGMBinder == null) {
          return;
        }
        mBGMBinder.playPrevious();
        setMediaControlCurrentMedia();
      }

      @Override
      public void onPlayClicked(boolean playing) {
        // The flag is recorded even before the service connects, so onServiceConnected can start
        // music later if the user asked for it.
        if (playing) {
          // 开始
          mPauseBgmByUser = false;
          if (mBGMBinder != null) {
            mBGMBinder.resume();
          }
        } else {
          // 暂停
          mPauseBgmByUser = true;
          if (mBGMBinder != null) {
            mBGMBinder.pause();
          }
        }
      }

      @Override
      public void onNextClicked() {
        if (mBGMBinder == null) {
          return;
        }
        mBGMBinder.playNext();
        setMediaControlCurrentMedia();
      }
    });
    // Opening the music dialog pauses the video. Closing it resumes the video only if the user had
    // not paused it before. During a rest neither changes anything.
    mMediaControlDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        setMediaControlCurrentMedia();
        if (mFlNext.getVisibility() != View.VISIBLE) {
          changePlayState(VideoPlayState.STATE_PAUSE);
        }
      }
    });
    mMediaControlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (!mPauseVideoByUser && mFlNext.getVisibility() != View.VISIBLE) {
          changePlayState(VideoPlayState.STATE_PLAYING);
        }
      }
    });
  }

  /**
   * Copies the service's current title and playing state into the dialog; before the service
   * connects it leaves the dialog unchanged.
   */
  private void setMediaControlCurrentMedia() {
    if (mBGMBinder == null) {
      return;
    }
    mMediaControlDialog.setCurrent(mBGMBinder.getCurrentTitle());
    mMediaControlDialog.setPlaying(mBGMBinder.isPlaying());
  }


  public void bindBgmService() {
    // Binds at most once while a binder is held.
    if (mBGMBinder != null) {
      return;
    }
    Intent intent = new Intent(this, BGMService.class);
    mBGMServiceConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        mBGMBinder = (BGMService.InnerBinder) service;
        // Starts the current track after a delay of 1000 only if the user wants music and the
        // service isn't already playing.
        if (!mPauseBgmByUser) {
          if (!mBGMBinder.isPlaying()) {
            mBGMBinder.playMediaDelay(mBGMBinder.getCurrentRes(), 1000);
          }
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        // Cleared so later calls skip the service until it reconnects.
        mBGMBinder = null;
      }
    };
    bindService(intent, mBGMServiceConnection, BIND_AUTO_CREATE);
  }


  /**
   * 播放锻炼视频
   */
  @Override
  public void playVideo(Exercise exercise, String actionInfo, boolean isHead, boolean isTail) {
    // The first video hides the previous button and the last hides the next button, so neither can
    // step past an end of the list.
    mIbtnBefore.setVisibility(isHead ? View.GONE : View.VISIBLE);
    mIbtnNext.setVisibility(isTail ? View.GONE : View.VISIBLE);
    mTvActionInfo.setText(actionInfo);
    mVideo.setUp(exercise.getVideoUrl(), true, CacheUtils.getActionVideoDir(), exercise.getName());
    // Both listeners are set again for each video and cleared in onDestroy.
    mVideo.setOnCompletionListener(() -> mPresenter.onVideoFinished());
    mVideo.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> mPresenter.onVideoProgress(currentPosition, duration));
    mPresenter.insertCachedVideoInfoToDatabase(exercise);
    // 播放视频
    changePlayState(VideoPlayState.STATE_PLAYING);
  }


  /**
   * 显示当前视频详细
   *
   * @param current 当前已用/剩余时间+编号+名称
   */
  @Override
  public void showCurrentVideoElapsedTimeAndName(CharSequence current) {
    mTvActionInfo.setText(current);
  }

  @Override
  public void showVideoProgress(int videoProgress) {
    mSeekBar.setProgress(videoProgress);
  }

  @Override
  public void setupAllVideoMaxProgress(int allVideoMaxProgress) {
    mSeekBar.setMax(allVideoMaxProgress);
  }

  @Override
  public void hideSeekBar() {
    mFlSeekBar.setVisibility(View.GONE);
  }

  @Override
  public void showSeekBarPoint(List<Integer> restPoint) {
    // Markers are drawn only while the seek bar is shown. post() defers the work until the
    // container has been laid out and getWidth() is real.
    if (mFlSeekBar.getVisibility() == View.VISIBLE) {
      mLlSeekPointContainer.post(new Runnable() {
        @Override
        public void run() {
          // Each entry is one segment's length. Their sum maps to the full container width, giving
          // pixels per unit.
          int total = 0;
          for (Integer integer : restPoint) {
            total += integer;
          }
          float width2wconstRatio = ((float) mLlSeekPointContainer.getWidth()) / total;
          int pointWidth = DisplayUtils.dp2px(2);
          // Puts one marker at each boundary between segments, none at the ends. An empty or
          // single-entry list adds nothing. Each margin is measured from the end of the previous
          // marker. For example, with segments 30, 20, 50, a 500 px width and a 4 px marker: the
          // first margin is 150-2=148, so its centre is at 150; the second is 100-4=96, so it
          // starts at 248 and its centre is at 250.
          for (int i = 0; i < restPoint.size() - 1; i++) {
            float widthConst = restPoint.get(i) * width2wconstRatio - (i == 0 ? pointWidth / 2 : pointWidth);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            params.leftMargin = (int) Math.floor(widthConst);
            View view = new View(getThis());
            view.setBackgroundResource(R.color.colorContent);
            mLlSeekPointContainer.addView(view, params);
            // After the last marker, a weighted Space takes up the leftover width.
            if (i == restPoint.size() - 2) {
              mLlSeekPointContainer.addView(new Space(getThis()), new LinearLayout.LayoutParams(0, 0, 1));
            }
          }
        }
      });
    }
  }


  @Override
  public void whenDataError() {
    showTips("数据有问题");
    finish();
  }


  @Override
  protected void initView() {
    // The seek bar only displays progress and can't be dragged. The max of 100 holds until
    // setupAllVideoMaxProgress replaces it.
    mVideo.setLooping(false);
    mSeekBar.setMax(100);
    mSeekBar.setEnabled(false);
    // The dialog must exist before the music button is clicked, because onClick shows it without a
    // null check.
    setupBgmDialog();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pauses the video and music without touching the user flags, so onResume can put back what
    // was playing before.
    mVideo.onVideoPause();
    mPresenter.onVideoPause();
    if (mBGMBinder != null) {
      mBGMBinder.pause();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A video the user paused stays paused when the screen comes back.
    if (!mPauseVideoByUser) {
      mVideo.onVideoResume();
      mPresenter.onVideoResume();
    }
    if (mBGMBinder != null) {
      if (!mPauseBgmByUser) {
        mBGMBinder.resume();
      }
    }
  }


  /**
   * 单个视频播放完毕
   */
  @Override
  public void whenSingleActionVideoFinished() {
    showTips("动作完成");
    finish();
  }


  /**
   * 训练计划完成
   *
   * @param planId
   * @param traineePlanId
   * @param restTime
   * @param bodyFeel      训练后感受
   * @param planName
   */
  @Override
  public void whenPlanVideoFinished(String planId, String traineePlanId, String restTime, String bodyFeel, String planName) {
    // Passes the plan details to the result screen, then closes this one.
    startActivity(ResultV2Activity.newIntent(planId, traineePlanId, restTime, bodyFeel, planName));
    finish();
  }


  /**
   * 显示休息页面
   */
  @Override
  public void showRest(Exercise exercise) {
    // Fills the rest panel with the next exercise's image and name before changePlayState shows
    // it.
    ImageLoader.get(this).displayCenterCropImage(exercise.getExerciseImage(), mIvNextActionPic);
    mTvNextActionName.setText("休息一下，马上进入下一个动作：\n" + exercise.getName());
    changePlayState(VideoPlayState.STATE_REST);
  }

  @Override
  public void showRestCountDown(String restCountDown) {
    mTvCountDown.setText(restCountDown);
  }

  @Override
  public void showTiming(String time) {
    // The time view is made visible the first time a time is shown.
    mTvCurrentTime.setVisibility(View.VISIBLE);
    mTvCurrentTime.setText(time);
  }


  /**
   * 改变播放状态
   */
  @Override
  public void changePlayState(VideoPlayState state) {
    // PLAYING hides both overlays. It resumes a paused video (and music, unless the user paused
    // it) or starts one in its normal state. PAUSE shows the pause overlay and pauses the video
    // and music only if the video is playing, leaving the music flag alone. REST shows mFlNext and
    // releases the player. Every branch reports to the presenter.
    switch (state) {
      case STATE_PLAYING:
        // 开始
        mLlPause.setVisibility(View.GONE);
        mFlNext.setVisibility(View.GONE);
        // In any other video state, only the overlays change and the presenter is told.
        if (mVideo.getCurrentState() == EmptyVideoView.CURRENT_STATE_PAUSE) {
          mVideo.onVideoResume();
          // 如果不是用户主动暂停. 的话
          if (!mPauseBgmByUser && mBGMBinder != null) {
            mBGMBinder.resume();
          }
        } else if (mVideo.getCurrentState() == EmptyVideoView.CURRENT_STATE_NORMAL) {
          mVideo.startPlayLogic();
        }
        mPresenter.onVideoResume();
        break;
      case STATE_PAUSE:
        // 暂停
        mLlPause.setVisibility(View.VISIBLE);
        mFlNext.setVisibility(View.GONE);
        // Music is paused along with the video but mPauseBgmByUser is left as it is, so a later
        // PLAYING can resume the music.
        if (mVideo.getCurrentState() == EmptyVideoView.CURRENT_STATE_PLAYING) {
          mVideo.onVideoPause();
          if (mBGMBinder != null) {
            mBGMBinder.pause();
          }
        }
        mPresenter.onVideoPause();
        break;
      case STATE_REST:
        // 休息
        mFlNext.setVisibility(View.VISIBLE);
        // REST does not hide mLlPause; it only shows the rest panel on top.
        mVideo.release();
        mPresenter.onVideoPause();
        break;
    }
  }

  @Override
  protected ExerciseVideoContract.IPresenter getPresenter() {
    // Extras missing from the short newIntent form arrive here as null strings and 0 ints.
    ArrayList<Exercise> exerciseList = getIntent().getParcelableArrayListExtra(KEY_EXERCISE_LIST);
    return new ExerciseVideoPresenter(this,
      getIntent().getStringExtra(KEY_PLAN_ID),
      getIntent().getStringExtra(KEY_TRAINEE_PLAN_ID),
      getIntent().getIntExtra(KEY_REST_TIME, 0),
      exerciseList,
      getIntent().getIntExtra(KEY_FINISHED_COUNT, 0),
      getIntent().getStringExtra(KEY_PLAN_NAME)
    );
  }

  @OnClick({R.id.ibtn_prev, R.id.ibtn_next, R.id.ib_pause, R.id.ibtn_music, R.id.ll_exit_pause, R.id.ll_resume, R.id.tv_skip})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ibtn_prev:
        // 上一个
        mPresenter.requestPlayVideo(false);
        break;
      case R.id.ibtn_next:
        // 下一个
        mPresenter.requestPlayVideo(true);
        break;
      case R.id.ibtn_music:
        // 音乐
        mMediaControlDialog.show();
        break;
      case R.id.ib_pause:
        // 暂停
        mPauseVideoByUser = true;
        changePlayState(VideoPlayState.STATE_PAUSE);
        break;
      case R.id.ll_resume:
        // 恢复
        mPauseVideoByUser = false;
        changePlayState(VideoPlayState.STATE_PLAYING);
        break;
      case R.id.ll_exit_pause:
        // 退出
        showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
          @Override
          public void onClick(SweetAlertDialog sweetAlertDialog) {
            finish();
          }
        });
        break;
      case R.id.tv_skip:
        mPresenter.skipRest();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Back also asks for confirmation instead of closing at once.
    showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
      @Override
      public void onClick(SweetAlertDialog sweetAlertDialog) {
        finish();
      }
    });
  }

  @Override
  protected void onDestroy() {
    // The connection exists only if bindBgmService ran.
    if (mBGMServiceConnection != null) {
      unbindService(mBGMServiceConnection);
    }
    if (mVideo != null) {
      // Removes the video listeners so late callbacks from the video view no longer reach the
      // presenter.
      mVideo.setOnCompletionListener(null);
      mVideo.setGSYVideoProgressListener(null);
    }
    super.onDestroy();
  }

  @Override
  public int getActivityOrientation() {
    // Fixes the screen to landscape.
    return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
  }
}
