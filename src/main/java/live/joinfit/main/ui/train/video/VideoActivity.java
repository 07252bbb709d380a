/*
 * Runs a guided exercise video in one of three launch modes: a plan's list of exercises, a single
 * exercise, or a challenge. initPreData reads the mode's extras, and getPresenter hands them to a
 * presenter. Presenter callbacks then set the current exercise, update the count, show a rest
 * preview between exercises and open a result screen at the end. A count media service is bound
 * when the view is set up. The music service is bound and the BLE service started only once a
 * device is reported; when none is, a scan screen is opened and its result picks the device or
 * no-device path. changeState swaps the overlays and pauses, resumes or releases the video in step
 * with the presenter.
 */
package live.joinfit.main.ui.train.video;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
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

import com.telbelix.base.util.AppUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.TextsUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.service.BGMService;
import live.joinfit.main.service.BleService;
import live.joinfit.main.service.CountMediaService;
import live.joinfit.main.ui.train.challenge.result.UncompletedActivity;
import live.joinfit.main.ui.train.plan.ResultActivity;
import live.joinfit.main.ui.train.scan.ScanActivity;
import live.joinfit.main.util.CacheUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.EmptyVideoView;
import live.joinfit.main.widget.dialog.VideoMediaControlDialog;

/**
 * 视频播放界面
 */
public class VideoActivity extends BaseActivity<VideoPresenter> implements VideoContract.IView {

    private static final String TAG = "VideoActivity";

    /**
     * Bundle keys written by the start methods and getChallengeIntent and read back in initPreData
     * and initAction; KEY_TYPE decides which of the other keys are read.
     */
    public static final String KEY_ACTION_LIST = "ACTION_LIST";//动作列表
    public static final String KEY_ACTION_ID = "ACTION_ID";//动作id
    public static final String KEY_NAME = "NAME";//动作名称
    public static final String KEY_ACTION_COUNT = "ACTION_COUNT";//动作计数
    public static final String KEY_VIDEO_URL = "VIDEO_URL";//视频url
    public static final String KEY_VIDEO_THUMBNAIL = "VIDEO_THUMBNAIL";//视频缩略图
    public static final String KEY_CHALLENGE_ID = "CHALLENGE_ID";//挑战id
    public static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";//接受训练的id
    public static final String KEY_TYPE = "TYPE";//三种启动方式

    /**
     * Values passed to changeState; each picks which overlay is visible and whether the video
     * resumes, pauses or is released.
     */
    private static final int STATE_PLAYING = 0;
    private static final int STATE_PAUSE = 1;
    private static final int STATE_REST = 2;

    /**
     * onActivityResult reads the returned extras only for this request code, though a cancelled
     * result of any request finishes the activity.
     */
    private static final int REQ_CODE_SCAN = 100;//扫描Req code
    @BindView(R.id.video)
    EmptyVideoView video;//视频
    @BindView(R.id.iv_next_action_pic)
    ImageView ivNextActionPic;//下一个动作图片
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.ibtn_next)
    ImageButton ibtnNext;
    @BindView(R.id.ll_pause)
    LinearLayout llPause;
    @BindView(R.id.ibtn_before)
    ImageButton ibtnBefore;//上一个
    @BindView(R.id.tv_action_name)
    TextView tvActionName;//动作名称
    @BindView(R.id.tv_action_count)
    TextView tvActionCount;//动作计数
    @BindView(R.id.tv_next_action_name)
    TextView tvNextActionName;//下一个动作的名称
    @BindView(R.id.tv_next_action_count)
    TextView tvNextActionCount;//下一个动作的次数
    @BindView(R.id.rl_action_info)
    RelativeLayout rlActionInfo;//动作信息
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;//运动中的操作
    @BindView(R.id.fl_next)
    FrameLayout flNext;//下一个动作
    private Type mType;//三种启动方式
    private String mName;//动作名称
    private String mChallengeId;//挑战id
    private String mTraineeProgramId;//接受者id
    private String mActionId;//动作id
    private int mActionCount;//动作计数
    private String mVideoUrl;//视频url
    private String mVideoThumbnail;
    /**
     * Starts true and becomes false only when the scan screen reports it did not skip; while it is
     * true, videoChanged shows or hides the previous and next buttons.
     */
    private boolean mIsWithNoDevice = true;//是否无设备
    /**
     * Set by whenDataError so that a later whenNoDevice call does not open the scan screen for an
     * activity that is already finishing.
     */
    private boolean mIsDataError = false;
    /**
     * Changed only by the music dialog's play button; onResume, onRestart and the music service
     * connection check it so they do not restart music the user paused there.
     */
    private boolean mPauseBgmByUser = false;
    /**
     * Filled only in PLAN mode; getPresenter uses whether it is null to choose the presenter
     * constructor.
     */
    private ArrayList<PlanDetail.ExercisesBean> mActionList;//动作列表

    /**
     * Both binders are null until their service connects and again after it disconnects, so each
     * use below checks for null first.
     */
    private BGMService.InnerBinder mBGMBinder;
    private CountMediaService.InnerBinder mCountMediaBinder;
    private ServiceConnection mBGMServiceConnection;
    private ServiceConnection mCountMediaServiceConnection;
    private VideoMediaControlDialog mMediaControlDialog;

    /**
     * 计划的启动方式
     *
     * @param activity            activity
     * @param name                计划名称
     * @param actions             动作列表
     * @param traineeProgramId    接收者id
     */
    public static void startPlan(Activity activity, String name, ArrayList<PlanDetail.ExercisesBean> actions, String traineeProgramId) {
        // Plan mode carries only the plan name, trainee id and exercise list; each exercise's
        // count, video and thumbnail are read later from its list item in showCurrentActionInPlan.
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_TRAINEE_PLAN_ID, traineeProgramId);
        bundle.putParcelableArrayList(KEY_ACTION_LIST, actions);
        bundle.putSerializable(KEY_TYPE, Type.PLAN);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 单个动作的启动方式
     */
    public static void startSingleAction(Activity activity, String id, String name, int actionCount, String videoUrl, String videoThumbnail) {
        // No challenge id is put here, so getPresenter passes a null challenge id and whenNoDevice
        // lets the user skip the scan screen.
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_ACTION_ID, id);
        bundle.putInt(KEY_ACTION_COUNT, actionCount);
        bundle.putString(KEY_VIDEO_URL, videoUrl);
        bundle.putString(KEY_VIDEO_THUMBNAIL, videoThumbnail);
        bundle.putSerializable(KEY_TYPE, Type.SINGLE_ACTION);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 挑战启动方式
     */
    public static void startChallenge(Activity activity, String id, String name, int actionCount, String videoUrl, String challengeId, String videoThumbnail) {
        // Same extras as a single action plus the challenge id, which initPreData requires to be
        // non-empty and which makes the scan screen unskippable.
        Intent intent = new Intent(activity, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putString(KEY_ACTION_ID, id);
        bundle.putInt(KEY_ACTION_COUNT, actionCount);
        bundle.putString(KEY_VIDEO_URL, videoUrl);
        bundle.putString(KEY_VIDEO_THUMBNAIL, videoThumbnail);
        bundle.putString(KEY_CHALLENGE_ID, challengeId);
        bundle.putSerializable(KEY_TYPE, Type.CHALLENGE);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 挑战启动的Intent
     * @param bean 挑战信息
     * @return  intent
     */
    public static Intent getChallengeIntent(ChallengeQueryResult.ChallengeBean bean) {
        // The intent is built from the package name and class name, so no Activity is needed to
        // create it; the challenge bean supplies the exercise name, id, count, video, image and
        // its own id as the challenge id.
        Intent intent = new Intent();
        intent.setClassName(AppUtils.getPackageName(), VideoActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, bean.getExerciseName());
        bundle.putString(KEY_ACTION_ID, bean.getExerciseId());
        bundle.putInt(KEY_ACTION_COUNT, bean.getCount());
        bundle.putString(KEY_VIDEO_URL, bean.getVideoUrl());
        bundle.putString(KEY_CHALLENGE_ID, bean.getId());
        bundle.putString(KEY_VIDEO_THUMBNAIL, bean.getExerciseImage());
        bundle.putSerializable(KEY_TYPE, Type.CHALLENGE);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void initPreData(Intent intent) {
        // Each branch calls whenDataError when a required extra is missing or empty; finish does
        // not end this method, so the switch still completes.
        mType = (Type) intent.getSerializableExtra(KEY_TYPE);
        switch (mType) {
            case PLAN:
                mName = intent.getStringExtra(KEY_NAME);
                mTraineeProgramId = intent.getStringExtra(KEY_TRAINEE_PLAN_ID);
                mActionList = intent.getParcelableArrayListExtra(KEY_ACTION_LIST);
                // A missing or empty list leaves the plan with nothing to play.
                if (CollectionUtils.isEmpty(mActionList)) {
                    whenDataError();
                }
                break;

            case SINGLE_ACTION:
                initAction(intent);
                break;

            case CHALLENGE:
                initAction(intent);
                mChallengeId = intent.getStringExtra(KEY_CHALLENGE_ID);
                if (TextUtils.isEmpty(mChallengeId)) {
                    whenDataError();
                }
                break;

            default:
                whenDataError();
        }

    }

    /**
     * Shared by single and challenge modes. The target count falls back to 10 when the extra is
     * absent, so an intent without KEY_ACTION_COUNT gets a target of 10. Only the id and the name
     * must be non-empty; the video URL and thumbnail are not checked.
     */
    private void initAction(Intent intent) {
        mActionId = intent.getStringExtra(KEY_ACTION_ID);
        mName = intent.getStringExtra(KEY_NAME);
        mActionCount = intent.getIntExtra(KEY_ACTION_COUNT, 10);
        mVideoUrl = intent.getStringExtra(KEY_VIDEO_URL);
        mVideoThumbnail = intent.getStringExtra(KEY_VIDEO_THUMBNAIL);
        if (!TextsUtils.isAllNotEmpty(mActionId, mName)) {
            whenDataError();
        }
    }

    /**
     * The flag is set before finish so whenNoDevice sees it; finish only asks for the activity to
     * close, and callers keep running.
     */
    private void whenDataError() {
        showTips("数据有误");
        mIsDataError = true;
        finish();
    }

    @Override
    protected void initView() {
        // Looping keeps the clip repeating until the presenter moves on to another exercise or to
        // rest, which releases the player.
        video.setLooping(true);
        // The count media service is bound here; the music service is bound only through
        // bindBgmService.
        bindMediaService();
        mMediaControlDialog = new VideoMediaControlDialog(this);
        mMediaControlDialog.setOnControlClickListener(new VideoMediaControlDialog.OnControlClickListener() {
            @Override
            public void onPreviousClicked() {
                // Previous and next do nothing until the music service connects; after the track
                // changes, the dialog is refreshed with the new title and playing flag.
                if (mBGMBinder == null) {
                    return;
                }
                mBGMBinder.playPrevious();
                setMediaControlCurrentMedia();
            }

            @Override
            public void onPlayClicked(boolean play) {
                // Records the user's choice so the lifecycle resume paths leave music paused if
                // the user paused it here.
                if (play) {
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
        // Showing the music dialog pauses training without the pause overlay because isFromVideo
        // is false; dismissing it returns to the playing state.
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
     * Does nothing before the music service connects, so the dialog keeps its previous title and
     * state until then.
     */
    private void setMediaControlCurrentMedia() {
        if (mBGMBinder == null) {
            return;
        }
        mMediaControlDialog.setCurrent(mBGMBinder.getCurrentTitle());
        mMediaControlDialog.setPlaying(mBGMBinder.isPlaying());
    }

    /**
     * 绑定媒体服务
     */
    private void bindMediaService() {
        // Guards against binding twice, but the binder stays null until the connection callback
        // fires, so a second call before that would bind again.
        if (mCountMediaBinder != null) {
            return;
        }
        Intent intent = new Intent(this, CountMediaService.class);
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
        bindService(intent, mCountMediaServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void bindBgmService() {
        // On connection, the current track starts after a 1000 ms delay unless the user paused
        // music in the dialog or something is already playing.
        if (mBGMBinder != null) {
            return;
        }
        Intent intent = new Intent(this, BGMService.class);
        mBGMServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBGMBinder = (BGMService.InnerBinder) service;
                if (!mPauseBgmByUser && !mBGMBinder.isPlaying() ) {
                    mBGMBinder.playMediaDelay(mBGMBinder.getCurrentRes(), 1000);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mBGMBinder = null;
            }
        };
        bindService(intent, mBGMServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music paused here leaves mPauseBgmByUser unchanged, so onResume resumes it when the
        // activity returns.
        video.onVideoPause();
        if (mBGMBinder != null) {
            mBGMBinder.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        video.onVideoResume();
        if (!mPauseBgmByUser && mBGMBinder != null) {
            mBGMBinder.resume();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Like onResume, this respects a pause the user made from the music dialog.
        if (!mPauseBgmByUser && mBGMBinder != null) {
            mBGMBinder.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // All videos are released first. Each service is unbound only if its connection object was
        // created, then the BLE service is stopped before the base class is destroyed.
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
    protected VideoPresenter getPresenter() {
        // Reads fields that initPreData sets, so it gets the right data only when called after
        // initPreData; with no list it builds the single or challenge presenter, otherwise the
        // plan presenter.
        if (mActionList == null) {
            return new VideoPresenter(this, mActionId, mActionCount, mChallengeId);
        }
        return new VideoPresenter(this, mActionList, mTraineeProgramId);
    }

    @OnClick({R.id.ibtn_before, R.id.ibtn_exit, R.id.ibtn_next, R.id.tv_skip, R.id.ll_exit_pause, R.id.ll_resume, R.id.ib_pause
            , R.id.ibtn_music})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_music:
                mMediaControlDialog.show();
                break;

            // Skip asks the presenter to move on, while previous and next ask it for the previous
            // or next video.
            case R.id.tv_skip:
                mPresenter.nextAction(true);
                break;

            case R.id.ibtn_before:
                mPresenter.requestVideo(false);
                break;

            case R.id.ibtn_exit:
                // Both exit buttons close the activity only after the user confirms the dialog.
                showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
                break;

            case R.id.ibtn_next:
                mPresenter.requestVideo(true);
                break;

            case R.id.ll_exit_pause:
                showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        finish();
                    }
                });
                break;

            // The resume and pause buttons change music directly without touching mPauseBgmByUser;
            // only the pause button shows the pause overlay, because it passes isFromVideo as
            // true.
            case R.id.ll_resume:
                if (mBGMBinder != null) {
                    mBGMBinder.resume();
                }
                changeState(STATE_PLAYING, false);
                break;

            case R.id.ib_pause:
                if (mBGMBinder != null) {
                    mBGMBinder.pause();
                }
                changeState(STATE_PAUSE, true);
                break;
        }
    }

    /**
     * PLAYING resumes a paused video and tells the presenter, or starts one that has not started;
     * in any other player state only the views change. So calling it while already playing is a
     * visibility update only.
     */
    private void changeState(int state, boolean isFromVideo) {
        switch (state) {
            case STATE_PLAYING:
                llPause.setVisibility(View.GONE);
                flNext.setVisibility(View.GONE);
                llOperation.setVisibility(View.VISIBLE);
                rlActionInfo.setVisibility(View.VISIBLE);
                if (video.getCurrentState() == 5) {//视频已暂停
                    video.onVideoResume();
                    mPresenter.videoResume();
                } else if (video.getCurrentState() == 0) {//视频未开始
                    video.startPlayLogic();
                }
                break;

            // Only a playing video is paused and reported to the presenter; the pause overlay
            // appears only for the pause button, not for the music dialog.
            case STATE_PAUSE:
                rlActionInfo.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
                flNext.setVisibility(View.GONE);
                llPause.setVisibility(isFromVideo ? View.VISIBLE : View.GONE);
                if (video.getCurrentState() == 2) {//视频播放中
                    video.onVideoPause();
                    mPresenter.videoPause();
                }
                break;

            // REST releases the player so the preview of the next exercise shows alone; the next
            // show-action call sets up a new video source.
            case STATE_REST:
                rlActionInfo.setVisibility(View.GONE);
                llOperation.setVisibility(View.GONE);
                flNext.setVisibility(View.VISIBLE);
                llPause.setVisibility(View.GONE);
                video.release();
                break;
        }
    }

    @Override
    public void showCurrentCount(int count) {
        // The current count and the target are both passed to the format string, so count 3 of
        // target 10 passes 3 and 10; each count also goes to the count media service once it is
        // bound.
        tvActionCount.setText(getString(R.string.video_action_count, count, mActionCount));
        if (mCountMediaBinder != null) {
            mCountMediaBinder.playMedia(count);
        }
    }

    @Override
    public void showCurrentActionInPlan(PlanDetail.ExercisesBean exercisesBean) {
        // Copies the exercise into the same fields single mode uses, so the labels, video setup
        // and cache record all describe the current plan item.
        mName = exercisesBean.getExercise().getName();
        mActionId = exercisesBean.getExercise().getId();
        mVideoUrl = exercisesBean.getExercise().getVideoUrl();
        mVideoThumbnail = exercisesBean.getExercise().getExerciseImage();
        mActionCount = exercisesBean.getTimes();
        tvActionName.setText(mName);
        tvActionCount.setText(getString(R.string.video_count_max, mActionCount));
        video.setUp(mVideoUrl, true, CacheUtils.getActionVideoDir(), mName);
        insertCachedVideoInfoToDatabase();
        changeState(STATE_PLAYING, false);
    }

    @Override
    public void showCurrentActionNotInPlan() {
        // In single and challenge modes these fields were already filled by initAction.
        tvActionName.setText(mName);
        tvActionCount.setText(getString(R.string.video_count_max, mActionCount));
        video.setUp(mVideoUrl, true, CacheUtils.getActionVideoDir(), mName);
        insertCachedVideoInfoToDatabase();
        changeState(STATE_PLAYING, false);
    }

    /**
     * 数据库保存缓存视频信息
     */
    private void insertCachedVideoInfoToDatabase() {
        mPresenter.insertCachedVideoInfoToDatabase(mActionId, mName, mVideoUrl, mVideoThumbnail);
    }

    @Override
    public void prepareNextAction(PlanDetail.ExercisesBean exercisesBean) {
        // Fills the next-exercise preview first, then switches to REST, which hides the training
        // overlays and releases the current video.
        tvNextActionName.setText(exercisesBean.getExercise().getName());
        tvNextActionCount.setText(String.valueOf(exercisesBean.getTimes()));
        ImageLoader.get(this).displayCenterCropImage(exercisesBean.getExercise().getExerciseImage(), ivNextActionPic);
        changeState(STATE_REST, false);
    }

    @Override
    public void showPlanComplete(int consume, int point, int actionTime) {
        // A plan result uses a fixed title, while a single action uses the exercise name; the
        // other values are sent as strings, and finish stops Back from returning here.
        Bundle bundle = new Bundle();
        bundle.putString("CONSUME", String.valueOf(consume));
        bundle.putString("NAME", "今日计划");
        bundle.putString("POINT", String.valueOf(point));
        bundle.putString("ACTION_TIME", String.valueOf(actionTime));
        startActivity(ResultActivity.class, bundle);
        finish();
    }

    @Override
    public void showSingleActionComplete(int consume, int point, int actionTime) {
        Bundle bundle = new Bundle();
        bundle.putString("CONSUME", String.valueOf(consume));
        bundle.putString("NAME", mName);
        bundle.putString("POINT", String.valueOf(point));
        bundle.putString("ACTION_TIME", String.valueOf(actionTime));
        startActivity(ResultActivity.class, bundle);
        finish();
    }

    @Override
    public void showChallengeUncompleted(ChallengeQueryResult.ChallengeBean challengeBean) {
        // Both challenge outcomes open their own screen from the returned challenge and close this
        // one.
        startActivity(UncompletedActivity.getIntent(challengeBean));
        finish();
    }

    @Override
    public void showChallengeResult(ChallengeQueryResult.ChallengeBean challenge) {
        startActivity(live.joinfit.main.ui.train.challenge.result.ResultActivity.getIntent(challenge));
        finish();
    }

    @Override
    public void showRestTime(int restTime) {
        // Shows the remaining rest value exactly as the presenter passes it.
        tvCountDown.setText(String.valueOf(restTime));
    }

    @Override
    public void whenNoDevice() {
        // CAN_SKIP is true only when there is no challenge id, so single and plan modes may skip
        // the scan screen and challenges may not.
        if (mIsDataError) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("CAN_SKIP"
                , TextUtils.isEmpty(mChallengeId));//如果是挑战模式，不能跳过
        startActivityForResult(ScanActivity.class, bundle, REQ_CODE_SCAN);
    }

    @Override
    public void whenHasDevice() {
        // In the code shown, this is the only caller of bindBgmService and the only place the BLE
        // service is started.
        startService(new Intent(this, BleService.class));
        bindBgmService();
    }

    @Override
    public void deviceDisconnect() {
        // Once the user confirms, the scan screen is offered again through whenNoDevice.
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
    public void videoChanged(boolean isFirst, boolean isLast) {
        // The previous and next buttons are changed only while training without a device; previous
        // is hidden on the first video and next on the last.
        if (mIsWithNoDevice) {
            ibtnBefore.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            ibtnNext.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE_SCAN && data != null) {
                // A result without the skip extra counts as skipping. The screen turns to
                // landscape on both paths, and in a plan the next button is shown only when the
                // list has more than one item, so a one-item plan keeps it hidden.
                boolean isDoWithoutDevice = data.getBooleanExtra("RET_IS_SKIP", true);
                rotateScreenForVideo();//旋转屏幕
                if (isDoWithoutDevice) {//没有设备
                    mIsWithNoDevice = true;
                    mPresenter.doWithNoDevice();
                    if (mType == Type.PLAN &&
                            mActionList.size() > 1) {
                        ibtnNext.setVisibility(View.VISIBLE);
                    }
                } else {
                    mIsWithNoDevice = false;
                    mPresenter.deviceConnected();
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    public boolean isFullScreen() {
        // Tells the base activity that this screen runs full screen.
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_video;
    }

    @Override
    public void onBackPressed() {
        // Back ends training only after the user confirms, then runs the normal back handling.
        showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                VideoActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Passed through the bundle with putSerializable; initPreData reads it back to choose the
     * mode.
     */
    public enum Type {
        PLAN, SINGLE_ACTION, CHALLENGE
    }
}
