/*
 * Plays a workout exercise video in one of three modes: a plan of several exercises, a single
 * exercise, or a challenge. A presenter drives the counting, the rest periods and the completion
 * screens. The static starters pack the mode and its data into intent extras. initPreData unpacks
 * them into fields, and getPresenter builds the presenter from whichever set was filled. The
 * counting-sound service is bound when the view is set up, and the background-music service once a
 * device is reported. The presenter calls back through the view methods to update counts, switch
 * between the playing, paused and rest layouts, and open result screens.
 */
package com.velrinex.main.ui.train.video;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.service.BGMService;
import com.velrinex.main.service.BleService;
import com.velrinex.main.service.CountMediaService;
import com.velrinex.main.ui.train.challenge.result.UncompletedActivity;
import com.velrinex.main.ui.train.plan.ResultActivity;
import com.velrinex.main.ui.train.scan.ScanActivity;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.EmptyVideoView;
import com.velrinex.main.widget.dialog.VideoMediaControlDialog;
import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.TextsUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class VideoActivity extends BaseActivity<VideoPresenter> implements VideoContract.IView {

    private static final String TAG = "VideoActivity";

    /**
     * These keys are written by the starters and read back in initPreData and initAction, so each
     * pair must stay identical.
     */
    public static final String KEY_ACTION_LIST = "ACTION_LIST";
    public static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";
    public static final String KEY_CHALLENGE_ID = "CHALLENGE_ID";
    public static final String KEY_ACTION_ID = "ACTION_ID";
    public static final String KEY_NAME = "NAME";
    public static final String KEY_VIDEO_URL = "VIDEO_URL";
    public static final String KEY_ACTION_COUNT = "ACTION_COUNT";
    public static final String KEY_TYPE = "TYPE";
    public static final String KEY_VIDEO_THUMBNAIL="VIDEO_THUMBNAIL";

    /**
     * The type picks which extras initPreData reads, and through mActionList it also picks which
     * presenter constructor is used.
     */
    public enum Type {PLAN, SINGLE_ACTION, CHALLENGE}


    /**
     * Layout states passed to changeState; they are separate from the numeric states the video
     * player itself reports.
     */
    private static final int STATE_PLAYING = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_REST = 2;


    @BindView(R.id.video)
    EmptyVideoView video;
    @BindView(R.id.ibtn_before)
    ImageButton ibtnBefore;
    @BindView(R.id.ibtn_next)
    ImageButton ibtnNext;
    // 动作名
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    // 当前次数
    @BindView(R.id.tv_action_count)
    TextView tvActionCount;

    @BindView(R.id.rl_action_info)
    RelativeLayout rlActionInfo;


    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;


    @BindView(R.id.tv_count_down)
    TextView tvCountDown;


    @BindView(R.id.fl_next)
    FrameLayout flNext;
    @BindView(R.id.iv_next_action_pic)
    ImageView ivNextActionPic;
    @BindView(R.id.tv_next_action_name)
    TextView tvNextActionName;
    @BindView(R.id.tv_next_action_count)
    TextView tvNextActionCount;


    /**
     * Filled from the intent at startup; in plan mode the per-exercise fields are overwritten by
     * showCurrentActionInPlan for each exercise.
     */
    private String mName;
    private String mTraineeProgramId;
    /**
     * Non-null only in plan mode; getPresenter tests it for null to choose between the plan and
     * single-exercise presenter.
     */
    private ArrayList<PlanDetail.ExercisesBean> mActionList;
    private String mActionId;
    private int mActionCount;//动作数量
    private String mChallengeId;
    private String mVideoUrl;
    private String mVideoThumbnail;

    // 是否未连接蓝牙设备
    private boolean mIsWithNoDevice = true;
    // 数据错误
    private boolean mIsDataError = false;
    /**
     * Created in initView; showing it pauses the video and dismissing it resumes playback through
     * the listeners set there.
     */
    private VideoMediaControlDialog mMediaControlDialog;
    /**
     * Binders stay null until their service connects and return to null on disconnect, so every
     * use checks for null first.
     */
    private CountMediaService.InnerBinder mCountMediaBinder;
    private BGMService.InnerBinder mBGMBinder;
    private ServiceConnection mCountMediaServiceConnection;
    private ServiceConnection mBGMServiceConnection;
    private Type mType;
    /**
     * Set only by the music dialog's play button; it stops onResume, onRestart and the music
     * service connection from restarting music the user turned off.
     */
    private boolean mPauseBgmByUser = false;

    /**
     * Plan mode carries the whole exercise list as a parcelable list plus the trainee plan id.
     */
    public static void startPlan(Activity activity, String name,
                                 ArrayList<PlanDetail.ExercisesBean> actionList, String traineeProgramId) {
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_TRAINEE_PLAN_ID, traineeProgramId);
        bundle.putParcelableArrayList(KEY_ACTION_LIST, actionList);
        bundle.putSerializable(KEY_TYPE, Type.PLAN);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * No challenge id is stored, so whenNoDevice later lets the user skip connecting a device.
     */
    public static void startSingleAction(Activity activity, String actionId, String name, int actionCount,
                                         String videoUrl, String videoThumbnail) {
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_ACTION_ID, actionId);
        bundle.putInt(KEY_ACTION_COUNT, actionCount);
        bundle.putString(KEY_VIDEO_URL, videoUrl);
        bundle.putString(KEY_VIDEO_THUMBNAIL, videoThumbnail);
        bundle.putSerializable(KEY_TYPE, Type.SINGLE_ACTION);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The challenge id makes initPreData require a non-empty value, and it makes the device scan
     * non-skippable.
     */
    public static void startChallenge(Activity activity, String actionId, String name, int actionCount,
                                      String videoUrl, String challengeId, String videoThumbnail) {
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_ACTION_ID, actionId);
        bundle.putInt(KEY_ACTION_COUNT, actionCount);
        bundle.putString(KEY_VIDEO_URL, videoUrl);
        bundle.putString(KEY_VIDEO_THUMBNAIL, videoThumbnail);
        bundle.putString(KEY_CHALLENGE_ID, challengeId);
        bundle.putSerializable(KEY_TYPE, Type.CHALLENGE);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds the launch intent without starting it, addressing the activity by package and class
     * name. Every field comes from the challenge bean, with the exercise image used as the
     * thumbnail.
     */
    public static Intent getChallengeIntent(ChallengeQueryResult.ChallengeBean challengeBean) {
        Intent intent = new Intent();
        intent.setClassName(AppUtils.getPackageName(), VideoActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, challengeBean.getExerciseName());
        bundle.putString(KEY_ACTION_ID, challengeBean.getExerciseId());
        bundle.putInt(KEY_ACTION_COUNT, challengeBean.getCount());
        bundle.putString(KEY_VIDEO_URL, challengeBean.getVideoUrl());
        bundle.putString(KEY_CHALLENGE_ID, challengeBean.getId());
        bundle.putString(KEY_VIDEO_THUMBNAIL, challengeBean.getExerciseImage());
        bundle.putSerializable(KEY_TYPE, Type.CHALLENGE);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // The type is read first because it decides which of the remaining extras matter.
        mType = (Type) intent.getSerializableExtra(KEY_TYPE);
        switch (mType) {
            case PLAN:
                mName = intent.getStringExtra(KEY_NAME);
                mTraineeProgramId = intent.getStringExtra(KEY_TRAINEE_PLAN_ID);
                mActionList = intent.getParcelableArrayListExtra(KEY_ACTION_LIST);
                // A missing or empty list ends the activity with an error tip.
                if (CollectionUtils.isEmpty(mActionList)) {
                    whenDataError();
                }
                break;
            case SINGLE_ACTION:
                initAction(intent);
                break;
            case CHALLENGE:
                // Challenge mode reuses the single-exercise extras and adds the challenge id on
                // top.
                initAction(intent);
                mChallengeId = intent.getStringExtra(KEY_CHALLENGE_ID);
                if (TextUtils.isEmpty(mChallengeId)) {
                    whenDataError();
                }
                break;
            default:
                whenDataError();
                break;
        }
    }

    private void initAction(Intent intent) {
        mActionId = intent.getStringExtra(KEY_ACTION_ID);
        mName = intent.getStringExtra(KEY_NAME);
        // Falls back to a target of 10 repetitions when the extra is absent.
        mActionCount = intent.getIntExtra(KEY_ACTION_COUNT, 10);
        mVideoUrl = intent.getStringExtra(KEY_VIDEO_URL);
        mVideoThumbnail = intent.getStringExtra(KEY_VIDEO_THUMBNAIL);
        // Both the action id and the name must be non-empty; the video URL and thumbnail are not
        // checked.
        if (!TextsUtils.isAllNotEmpty(mActionId, mName)) {
            whenDataError();
        }
    }

    /**
     * Sets mIsDataError before finishing so that a later whenNoDevice call does not open the scan
     * screen.
     */
    private void whenDataError() {
        showTips("数据有误");
        mIsDataError = true;
        finish();
    }

    @Override
    protected void initView() {
        // Looping keeps the clip repeating while the repetitions are counted, until the presenter
        // moves on.
        video.setLooping(true);

        // The counting-sound service is bound unconditionally, while background music is bound
        // only in whenHasDevice.
        bindMediaService();

        mMediaControlDialog = new VideoMediaControlDialog(this);
        mMediaControlDialog.setOnControlClickListener(new VideoMediaControlDialog.OnControlClickListener() {
            @Override
            public void onPreviousClicked() {
                // Track changes are ignored until the music service has connected.
                if (mBGMBinder == null) {
                    return;
                }
                mBGMBinder.playPrevious();
                setMediaControlCurrentMedia();
            }

            @Override
            public void onPlayClicked(boolean isPlay) {
                // The user's choice is recorded even when the binder is still null, so the later
                // connection respects it.
                if (isPlay) {
                    mPauseBgmByUser = false;
                    if (mBGMBinder != null) {
                        mBGMBinder.resume();
                    }
                } else {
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
        // Opening the music dialog pauses the video without the pause panel (showPause false);
        // closing it returns to STATE_PLAYING.
        mMediaControlDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                changeState(STATE_PAUSE, false);
                setMediaControlCurrentMedia();
            }
        });
        mMediaControlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                changeState(STATE_PLAYING, false);
            }
        });
    }

    /**
     * Does nothing until the music service is bound; otherwise it copies the current title and
     * playing flag into the dialog.
     */
    private void setMediaControlCurrentMedia() {
        if (mBGMBinder == null) {
            return;
        }
        mMediaControlDialog.setCurrent(mBGMBinder.getCurrentTitle());
        mMediaControlDialog.setPlaying(mBGMBinder.isPlaying());
    }

    private void bindMediaService() {
        // The guard stops a second binding while a binder is held.
        if (mCountMediaBinder != null) {
            return;
        }
        Intent serviceIntent = new Intent(this, CountMediaService.class);
        mCountMediaServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mCountMediaBinder = (CountMediaService.InnerBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCountMediaBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if needed, and the binder arrives later and
        // asynchronously in onServiceConnected.
        bindService(serviceIntent, mCountMediaServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void bindBgmService() {
        if (mBGMBinder != null) {
            return;
        }
        Intent intent2 = new Intent(this, BGMService.class);
        mBGMServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBGMBinder = (BGMService.InnerBinder) service;
                // Music is not auto-started if the user paused it or if it is already playing.
                if (mPauseBgmByUser || mBGMBinder.isPlaying()) {
                    return;
                }
                // Restarts the service's current track after a 1000 ms delay.
                mBGMBinder.playMediaDelay(mBGMBinder.getCurrentRes(), 1000L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mBGMBinder = null;
            }
        };
        bindService(intent2, mBGMServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the music here leaves mPauseBgmByUser unchanged, so onResume can restore it.
        video.onVideoPause();
        if (mBGMBinder != null) {
            mBGMBinder.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        video.onVideoResume();
        // Music comes back only if the user had not paused it through the dialog.
        if (!mPauseBgmByUser && mBGMBinder != null) {
            mBGMBinder.resume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!mPauseBgmByUser && mBGMBinder != null) {
            mBGMBinder.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the players, unbinds whichever connections were created, and stops the
        // BleService that whenHasDevice started.
        GSYVideoManager.releaseAllVideos();
        if (mCountMediaServiceConnection != null) {
            unbindService(mCountMediaServiceConnection);
        }
        if (mBGMServiceConnection != null) {
            unbindService(mBGMServiceConnection);
        }
        stopService(new Intent(this, BleService.class));
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_video;
    }

    @Override
    protected VideoPresenter getPresenter() {
        // Depends on the fields set in initPreData; a null list means single or challenge mode,
        // and then mChallengeId may be null.
        if (mActionList == null) {
            return new VideoPresenter(this, mActionId, mActionCount, mChallengeId);
        } else {
            return new VideoPresenter(this, mActionList, mTraineeProgramId);
        }
    }

    @OnClick({R.id.ibtn_exit, R.id.ib_pause, R.id.tv_skip, R.id.ll_resume, R.id.ibtn_music, R.id.ibtn_before,
            R.id.ibtn_next, R.id.ll_exit_pause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_exit:
            case R.id.ll_exit_pause:
                // Both exit controls ask for confirmation before finishing.
                showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
                break;
            case R.id.ib_pause:
                // This pause shows the pause panel but does not set mPauseBgmByUser, so leaving
                // and returning to the screen restarts the music.
                if (mBGMBinder != null) {
                    mBGMBinder.pause();
                }
                changeState(STATE_PAUSE, true);
                break;
            case R.id.ll_resume:
                if (mBGMBinder != null) {
                    mBGMBinder.resume();
                }
                changeState(STATE_PLAYING, false);
                break;
            case R.id.ibtn_music:
                mMediaControlDialog.show();
                break;
            case R.id.tv_skip:
                mPresenter.nextAction(true);
                break;
            case R.id.ibtn_before:
                // Previous and next ask the presenter for another video; videoChanged then decides
                // whether these buttons stay visible.
                mPresenter.requestVideo(false);
                break;
            case R.id.ibtn_next:
                mPresenter.requestVideo(true);
                break;
            default:
                break;
        }
    }

    /**
     * 切换播放、暂停、休息三种界面状态
     *
     * @param state current state
     */
    private void changeState(int state, boolean showPause) {
        // Each branch sets the visibility of the info, operation, next-action and pause panels.
        // The playing state shows info and controls, the pause state hides everything except the
        // optional pause panel, and the rest state shows only the next-action card.
        switch (state) {
            case STATE_PLAYING:
                llPause.setVisibility(View.GONE);
                flNext.setVisibility(View.GONE);
                llOperation.setVisibility(View.VISIBLE);
                rlActionInfo.setVisibility(View.VISIBLE);
                // 5: 播放器暂停, 0: 播放器未开始
                if (video.getCurrentState() == 5) {
                    // Resumes from the paused state and tells the presenter, so counting
                    // continues; a player that has not started is instead started with
                    // startPlayLogic.
                    video.onVideoResume();
                    mPresenter.videoResume();
                } else if (video.getCurrentState() == 0) {
                    video.startPlayLogic();
                }
                break;
            case STATE_PAUSE:
                rlActionInfo.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
                flNext.setVisibility(View.GONE);
                llPause.setVisibility(showPause ? View.VISIBLE : View.GONE);
                // 2: 播放器正在播放
                if (video.getCurrentState() == 2) {
                    video.onVideoPause();
                    // The presenter is paused only if the player was actually playing, which
                    // avoids a pause for a video that was never running.
                    mPresenter.videoPause();
                }
                break;
            case STATE_REST:
                rlActionInfo.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
                flNext.setVisibility(View.VISIBLE);
                llPause.setVisibility(View.GONE);
                // 休息状态，释放资源
                video.release();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCurrentCount(int currentCount) {
        // Formats the current count against the target, for example 3 and 10, and plays the
        // counting sound for that number when the service is bound.
        tvActionCount.setText(getString(R.string.video_action_count, currentCount, mActionCount));
        if (mCountMediaBinder != null) {
            mCountMediaBinder.playMedia(currentCount);
        }
    }

    @Override
    public void showCurrentActionInPlan(PlanDetail.ExercisesBean exercisesBean) {
        // The current fields are overwritten so that the cache record and later result screens
        // refer to this exercise.
        mName = exercisesBean.getExercise().getName();
        mActionId = exercisesBean.getExercise().getId();
        mVideoUrl = exercisesBean.getExercise().getVideoUrl();
        mVideoThumbnail = exercisesBean.getExercise().getExerciseImage();
        mActionCount = exercisesBean.getTimes();
        tvActionName.setText(mName);
        // Shows the target count before any repetition has been reported.
        tvActionCount.setText(getString(R.string.video_count_max, mActionCount));
        // Prepares the video with caching turned on in the action video directory, using the
        // exercise name as title, and then switches to STATE_PLAYING.
        video.setUp(mVideoUrl, true, CacheUtils.getActionVideoDir(), mName);
        insertCachedVideoInfoToDatabase();
        changeState(STATE_PLAYING, false);
    }

    @Override
    public void showCurrentActionNotInPlan() {
        tvActionName.setText(mName);
        tvActionCount.setText(getString(R.string.video_count_max, mActionCount));
        video.setUp(mVideoUrl, true, CacheUtils.getActionVideoDir(), mName);
        insertCachedVideoInfoToDatabase();
        changeState(STATE_PLAYING, false);
    }

    private void insertCachedVideoInfoToDatabase() {
        // Passes the current exercise's id, name, URL and thumbnail to the presenter for storage.
        mPresenter.insertCachedVideoInfoToDatabase(mActionId, mName, mVideoUrl, mVideoThumbnail);
    }

    @Override
    public void prepareNextAction(PlanDetail.ExercisesBean exercisesBean) {
        // Fills the next-exercise card and then enters the rest state, which releases the current
        // player.
        tvNextActionName.setText(exercisesBean.getExercise().getName());
        tvNextActionCount.setText(String.valueOf(exercisesBean.getTimes()));
        ImageLoader.get(this).displayCenterCropImage(exercisesBean.getExercise().getExerciseImage(), ivNextActionPic);
        changeState(STATE_REST, false);
    }

    @Override
    public void showPlanComplete(int calorie, int score, int actionTime) {
        // Plan results use a fixed title, and all numbers are passed to ResultActivity as strings.
        Bundle bundle = new Bundle();
        bundle.putString("CONSUME", String.valueOf(calorie));
        bundle.putString("NAME", "今日计划");
        bundle.putString("POINT", String.valueOf(score));
        bundle.putString("ACTION_TIME", String.valueOf(actionTime));
        startActivity(ResultActivity.class, bundle);
        finish();
    }

    @Override
    public void showSingleActionComplete(int calorie, int score, int actionTime) {
        Bundle bundle = new Bundle();
        bundle.putString("CONSUME", String.valueOf(calorie));
        // Single-exercise results use the exercise name as the title.
        bundle.putString("NAME", mName);
        bundle.putString("POINT", String.valueOf(score));
        bundle.putString("ACTION_TIME", String.valueOf(actionTime));
        startActivity(ResultActivity.class, bundle);
        finish();
    }

    @Override
    public void showChallengeUncompleted(ChallengeQueryResult.ChallengeBean challengeBean) {
        startActivity(UncompletedActivity.getIntent(challengeBean));
        finish();
    }

    @Override
    public void showChallengeResult(ChallengeQueryResult.ChallengeBean challengeBean) {
        // The fully qualified name selects the challenge result screen rather than the plan
        // ResultActivity imported above.
        startActivity(com.velrinex.main.ui.train.challenge.result.ResultActivity.getIntent(challengeBean));
        finish();
    }

    @Override
    public void showRestTime(int time) {
        // Called by the presenter with each remaining rest value to refresh the countdown text.
        tvCountDown.setText(String.valueOf(time));
    }

    @Override
    public void whenNoDevice() {
        // Does nothing once a data error has been flagged, since the activity is already
        // finishing.
        if (mIsDataError) {
            return;
        }
        Bundle bundle = new Bundle();
        // Skipping is allowed only when there is no challenge id, so challenge mode requires a
        // device.
        bundle.putSerializable("CAN_SKIP", TextUtils.isEmpty(mChallengeId));
        startActivityForResult(ScanActivity.class, bundle, REQ_CODE_SCAN);
    }

    @Override
    public void whenHasDevice() {
        // Starts BleService, which onDestroy stops, and then binds the music service.
        Intent intent = new Intent(this, BleService.class);
        startService(intent);
        bindBgmService();
    }

    @Override
    public void deviceDisconnect() {
        // After the user confirms the disconnect notice, the scan screen opens again through
        // whenNoDevice.
        showDialog("蓝牙已断开连接", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                whenNoDevice();
            }
        });
    }

    @Override
    public void rotateScreenForVideo() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void videoChanged(boolean isFirstVideo, boolean isLastVideo) {
        // The before and next buttons track the first and last video only in no-device mode; with
        // a device they are left untouched.
        if (mIsWithNoDevice) {
            ibtnBefore.setVisibility(isFirstVideo ? View.GONE : View.VISIBLE);
            ibtnNext.setVisibility(isLastVideo ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Request code for ScanActivity, matched in onActivityResult.
     */
    private static final int REQ_CODE_SCAN = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result with null data is ignored, while a cancelled scan ends the training.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_SCAN) {
                if (data == null) {
                    return;
                }
                // A missing skip flag counts as skipped because the default is true.
                boolean isSkip = data.getBooleanExtra("RET_IS_SKIP", true);
                rotateScreenForVideo();
                if (isSkip) {
                    mIsWithNoDevice = true;
                    mPresenter.doWithNoDevice();
                    // In plan mode with more than one exercise the next button appears at once; a
                    // one-item list leaves it as it is.
                    if (mType == Type.PLAN && mActionList.size() > 1) {
                        ibtnNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 已连接蓝牙
                    mIsWithNoDevice = false;
                    // Moves the presenter to the device path; mIsWithNoDevice false stops
                    // videoChanged from changing the buttons.
                    mPresenter.deviceConnected();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also asks for confirmation, and then calls the outer class's super.onBackPressed
        // from inside the listener.
        showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                VideoActivity.super.onBackPressed();
            }
        });
    }
}
