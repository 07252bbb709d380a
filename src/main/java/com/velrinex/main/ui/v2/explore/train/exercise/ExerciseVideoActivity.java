/*
 * Plays a run of exercise videos full screen in landscape, with background music from a bound
 * BGMService and a rest panel between exercises. The activity is the view half of an MVP pair. It
 * builds the presenter from its intent extras and passes player completion, progress, clicks and
 * lifecycle pauses to it. The presenter calls back through IView to load videos, update the time
 * and seek bar, show rests and finish. changePlayState is the one place that moves between
 * playing, paused and rest, keeping the overlays, the player and the music in step, while two
 * flags hold the pauses the user chose.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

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

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.service.BGMService;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.EmptyVideoView;
import com.velrinex.main.widget.dialog.VideoMediaControlDialog;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class ExerciseVideoActivity extends BaseActivity<ExerciseVideoContract.IPresenter> implements ExerciseVideoContract.IView {
    /**
     * Extras keys shared by both newIntent factories and getPresenter; a value written under one
     * key is read back only under the same key.
     */
    private static final String KEY_PLAN_ID = "PLAN_ID";
    private static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";
    private static final String KEY_REST_TIME = "REST_TIME";
    private static final String KEY_EXERCISE_LIST = "EXERCISE_LIST";
    private static final String KEY_FINISHED_COUNT = "FINISHED_COUNT";
    private static final String KEY_PLAN_NAME = "PLAN_NAME";

    private static final String TAG = "ExerciseVideoActivity";

    // Player states of EmptyVideoView
    private static final int VIDEO_STATE_IDLE = 0;
    /**
     * Only these three states are tested, all in changePlayState; for any other player state,
     * PLAYING and PAUSE leave the player as it is.
     */
    private static final int VIDEO_STATE_PLAYING = 2;
    private static final int VIDEO_STATE_PAUSE = 5;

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
    /**
     * mFlNext also marks a rest: it becomes visible only in STATE_REST and the other two states
     * hide it, and the music dialog listeners test it.
     */
    @BindView(R.id.fl_next)
    FrameLayout mFlNext;
    @BindView(R.id.ll_seek_point_container)
    LinearLayout mLlSeekPointContainer;
    @BindView(R.id.fl_seek_bar)
    FrameLayout mFlSeekBar;

    /**
     * Built once in initView; the music button's show() call relies on it already existing.
     */
    private VideoMediaControlDialog mMediaControlDialog;
    /**
     * True while background music should stay silent. It starts true, so music does not start when
     * the service connects until the user presses play in the music dialog. Lifecycle and video
     * pauses stop the music without changing this flag, which lets onResume and the PLAYING state
     * bring the music back.
     */
    private boolean mPauseBgmByUser = true;
    /**
     * Set by the pause button and cleared by resume; onResume and the dialog's dismiss listener
     * restart the video only while it is false.
     */
    private boolean mPauseVideoByUser = false;
    /**
     * Null until the service connects and again after it disconnects, so every use checks it
     * first.
     */
    private BGMService.InnerBinder mBGMBinder;
    private ServiceConnection mBGMServiceConnection;

    /**
     * Intent for a single exercise: the plan extras are absent, so getPresenter passes null
     * strings and 0 for rest time and finished count.
     */
    public static Intent newIntent(ArrayList<Exercise> list) {
        Intent intent = new Intent();
        // Targets the class by package and class name, so building the intent needs no Context.
        intent.setClassName(BaseUtils.getAppPackageName(), ExerciseVideoActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_EXERCISE_LIST, list);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Intent for a plan run; all six values reach the presenter through getPresenter.
     */
    public static Intent newIntent(String planId, String traineePlanId, int restTime,
                                   ArrayList<Exercise> list, int finishedCount, String planName) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), ExerciseVideoActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLAN_ID, planId);
        bundle.putString(KEY_TRAINEE_PLAN_ID, traineePlanId);
        bundle.putInt(KEY_REST_TIME, restTime);
        bundle.putParcelableArrayList(KEY_EXERCISE_LIST, list);
        bundle.putInt(KEY_FINISHED_COUNT, finishedCount);
        bundle.putString(KEY_PLAN_NAME, planName);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection arrives asynchronously, so mBGMBinder is still null for code that runs
        // right after this call.
        bindBgmService();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_video_v2;
    }

    /**
     * Wires the music dialog: its buttons drive the binder, showing it pauses the video, and
     * dismissing it resumes the video only when neither a user pause nor a rest is in effect.
     */
    private void setupBgmDialog() {
        mMediaControlDialog = new VideoMediaControlDialog(this);
        mMediaControlDialog.setOnControlClickListener(new VideoMediaControlDialog.OnControlClickListener() {
            @Override
            public void onPreviousClicked() {
                if (mBGMBinder == null) {
                    return;
                }
                mBGMBinder.playPrevious();
                // After the track changes, the dialog is refreshed from the binder so its title
                // and play state match.
                setMediaControlCurrentMedia();
            }

            @Override
            public void onPlayClicked(boolean play) {
                if (play) {
                    // The flag is stored even before the service connects; onServiceConnected
                    // reads it and starts the music at that point.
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

        mMediaControlDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                setMediaControlCurrentMedia();
                // Opening the music dialog pauses the video through the same path as the pause
                // button, but leaves mPauseVideoByUser unchanged. During a rest it changes nothing.
                if (mFlNext.getVisibility() != View.VISIBLE) {
                    changePlayState(VideoPlayState.STATE_PAUSE);
                }
            }
        });

        mMediaControlDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resume only when the pause came from the dialog itself; a pause from the pause
                // button stays in effect, and so does a rest.
                if (!mPauseVideoByUser && mFlNext.getVisibility() != View.VISIBLE) {
                    changePlayState(VideoPlayState.STATE_PLAYING);
                }
            }
        });
    }

    /**
     * Copies the binder's current title and playing flag into the dialog; before the service
     * connects it does nothing, and the dialog keeps what it showed before.
     */
    private void setMediaControlCurrentMedia() {
        if (mBGMBinder == null) {
            return;
        }
        mMediaControlDialog.setCurrent(mBGMBinder.getCurrentTitle());
        mMediaControlDialog.setPlaying(mBGMBinder.isPlaying());
    }

    public void bindBgmService() {
        // Calls made while a binder is held are ignored, so at most one connection exists at a
        // time.
        if (mBGMBinder != null) {
            return;
        }
        Intent intent = new Intent(this, BGMService.class);
        mBGMServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mBGMBinder = (BGMService.InnerBinder) service;
                // 播放背景音乐
                if (!mPauseBgmByUser && !mBGMBinder.isPlaying()) {
                    // The current track starts after a one second delay, and only if the user has
                    // turned music on and nothing is already playing, so a running track is not
                    // restarted.
                    mBGMBinder.playMediaDelay(mBGMBinder.getCurrentRes(), 1000L);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the binder turns every later music call into a no-op until a new
                // connection.
                mBGMBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; onDestroy releases this
        // connection.
        bindService(intent, mBGMServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void playVideo(Exercise exercise, String actionInfo, boolean isFirst, boolean isLast) {
        // 设置前后的可见性
        mIbtnBefore.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        mIbtnNext.setVisibility(isLast ? View.GONE : View.VISIBLE);

        mTvActionInfo.setText(actionInfo);
        // Loads the source with CacheUtils' action video directory and the exercise name; the
        // player is started further down.
        mVideo.setUp(exercise.getVideoUrl(), true, CacheUtils.getActionVideoDir(), exercise.getName());
        // Completion and each progress tick go to the presenter; onDestroy sets both listeners
        // back to null so no callback reaches it afterwards.
        mVideo.setOnCompletionListener(() -> mPresenter.onVideoFinished());
        mVideo.setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) ->
                mPresenter.onVideoProgress(currentPosition, duration));

        mPresenter.insertCachedVideoInfoToDatabase(exercise);
        // The PLAYING branch calls startPlayLogic when the player reports idle and resumes it when
        // paused; it also hides the pause overlay and the rest panel.
        changePlayState(VideoPlayState.STATE_PLAYING);
    }

    @Override
    public void showCurrentVideoElapsedTimeAndName(CharSequence info) {
        mTvActionInfo.setText(info);
    }

    @Override
    public void showVideoProgress(int currentProgress) {
        mSeekBar.setProgress(currentProgress);
    }

    @Override
    public void setupAllVideoMaxProgress(int maxProgress) {
        mSeekBar.setMax(maxProgress);
    }

    @Override
    public void hideSeekBar() {
        mFlSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void showSeekBarPoint(List<Integer> weights) {
        // Draws a thin marker at each boundary between consecutive exercises, spaced in proportion
        // to the weights; nothing is drawn while the seek bar is hidden.
        if (mFlSeekBar.getVisibility() == View.VISIBLE) {
            // Posted so the container has been laid out and getWidth returns its real width.
            mLlSeekPointContainer.post(new Runnable() {
                @Override
                public void run() {
                    int total = 0;
                    for (int e : weights) {
                        total += e;
                    }

                    // Pixels per weight unit.
                    float scale = mLlSeekPointContainer.getWidth() / ((float) total);
                    int pointWidth = DisplayUtils.dp2px(2.0F);
                    // n weights give n - 1 markers, one after every weight except the last; fewer
                    // than two weights add none.
                    for (int i = 0; i < weights.size() - 1; i++) {
                        float leftMargin = weights.get(i) * scale;
                        // Each margin is the gap after the previous marker, so the first subtracts
                        // half a marker width and the later ones a whole width, which centres
                        // every marker on the running sum. Example: weights 30, 60 and 10, width
                        // 500 px and pointWidth 4 give a scale of 5. Marker one gets a margin of
                        // 148 and spans 148 to 152, centre 150. Marker two gets 296, starts at
                        // 448, centre 450 = (30 + 60) × 5.
                        if (i == 0) {
                            leftMargin -= pointWidth / 2;
                        } else {
                            leftMargin -= pointWidth;
                        }

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                        // Rounded down to whole pixels.
                        params.leftMargin = (int) Math.floor(leftMargin);
                        View view = new View(getThis());
                        view.setBackgroundResource(R.color.colorContent);
                        mLlSeekPointContainer.addView(view, params);

                        if (i == weights.size() - 2) {
                            // 最后一个View设置权重为1时, 在后面生成空的View
                            mLlSeekPointContainer.addView(new Space(getThis()), new LinearLayout.LayoutParams(0, 0, 1.0F));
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
        // With looping off, the completion listener fires at the end of each video.
        mVideo.setLooping(false);
        // 100 is only a starting maximum that setupAllVideoMaxProgress replaces; disabling the bar
        // makes it display-only.
        mSeekBar.setMax(100);
        mSeekBar.setEnabled(false);

        setupBgmDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video, presenter and music are all paused, but neither user flag changes, so onResume
        // can restore what the user had chosen.
        mVideo.onVideoPause();
        mPresenter.onVideoPause();
        if (mBGMBinder != null) {
            mBGMBinder.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A video the user paused stays paused when the screen returns, and music resumes only if
        // the user had turned it on.
        if (!mPauseVideoByUser) {
            mVideo.onVideoResume();
            mPresenter.onVideoResume();
        }
        if (mBGMBinder != null && !mPauseBgmByUser) {
            mBGMBinder.resume();
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getActivityOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void whenSingleActionVideoFinished() {
        showTips("动作完成");
        finish();
    }

    @Override
    public void whenPlanVideoFinished(String planId, String traineePlanId, String planName, String duration, String calories) {
        // The result screen gets the totals from the presenter; finishing here keeps back
        // navigation from returning to this screen.
        startActivity(ResultV2Activity.newIntent(planId, traineePlanId, planName, duration, calories));
        finish();
    }

    @Override
    public void showRest(Exercise e) {
        // Shows the next exercise's picture and name on the rest panel, then enters STATE_REST,
        // which releases the player.
        ImageLoader.get(this).displayCenterCropImage(e.getExerciseImage(), mIvNextActionPic);
        mTvNextActionName.setText("休息一下，马上进入下一个动作：\n" + e.getName());
        changePlayState(VideoPlayState.STATE_REST);
    }

    @Override
    public void showRestCountDown(String countDown) {
        mTvCountDown.setText(countDown);
    }

    @Override
    public void showTiming(String timingString) {
        mTvCurrentTime.setVisibility(View.VISIBLE);
        mTvCurrentTime.setText(timingString);
    }

    @Override
    public void changePlayState(VideoPlayState state) {
        // Each state sets the overlays first, then acts on the player only from the matching
        // player state; the presenter is notified every time.
        switch (state) {
            case STATE_PLAYING:
                mLlPause.setVisibility(View.GONE);
                mFlNext.setVisibility(View.GONE);
                // Only a paused player is resumed and only an idle one is started; music returns
                // with the video unless the user turned it off.
                if (mVideo.getCurrentState() == VIDEO_STATE_PAUSE) {
                    mVideo.onVideoResume();
                    if (!mPauseBgmByUser && mBGMBinder != null)
                        mBGMBinder.resume();
                } else if (mVideo.getCurrentState() == VIDEO_STATE_IDLE) {
                    mVideo.startPlayLogic();
                }
                mPresenter.onVideoResume();
                break;
            case STATE_PAUSE:
                mLlPause.setVisibility(View.VISIBLE);
                mFlNext.setVisibility(View.GONE);
                // Video and music pause only if the video is actually playing; the music flag
                // stays unchanged so the next PLAYING restores the music.
                if (mVideo.getCurrentState() == VIDEO_STATE_PLAYING) {
                    mVideo.onVideoPause();
                    if (mBGMBinder != null) {
                        mBGMBinder.pause();
                    }
                }
                mPresenter.onVideoPause();
                break;
            // The player is released rather than paused, and the presenter gets the same
            // onVideoPause call as for a pause.
            case STATE_REST:
                mFlNext.setVisibility(View.VISIBLE);
                mVideo.release();
                mPresenter.onVideoPause();
                break;
        }
    }

    @Override
    protected ExerciseVideoContract.IPresenter getPresenter() {
        // Extras missing from the single-exercise intent arrive here as null strings and zeros.
        ArrayList<Exercise> list = getIntent().getParcelableArrayListExtra(KEY_EXERCISE_LIST);
        return new ExerciseVideoPresenter(this, getIntent().getStringExtra(KEY_PLAN_ID),
                getIntent().getStringExtra(KEY_TRAINEE_PLAN_ID), getIntent().getIntExtra(KEY_REST_TIME, 0),
                list, getIntent().getIntExtra(KEY_FINISHED_COUNT, 0), getIntent().getStringExtra(KEY_PLAN_NAME));
    }

    @OnClick({R.id.ibtn_prev, R.id.ibtn_next, R.id.ib_pause, R.id.ibtn_music,
            R.id.ll_exit_pause, R.id.ll_resume, R.id.tv_skip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_prev:
                mPresenter.requestPlayVideo(false);
                break;
            case R.id.ibtn_next:
                mPresenter.requestPlayVideo(true);
                break;
            case R.id.ib_pause:
                // The flag is set before the state change so that dismissing the music dialog and
                // onResume both keep the pause.
                mPauseVideoByUser = true;
                changePlayState(VideoPlayState.STATE_PAUSE);
                break;
            case R.id.ibtn_music:
                // Showing the dialog pauses the video through its show listener, unless a rest is
                // on.
                mMediaControlDialog.show();
                break;
            case R.id.ll_exit_pause:
                // Asks before leaving; only the confirm action finishes the activity.
                showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                    }
                });
                break;
            case R.id.ll_resume:
                // Clearing the flag first lets later dialog dismissals and onResume restart the
                // video again.
                mPauseVideoByUser = false;
                changePlayState(VideoPlayState.STATE_PLAYING);
                break;
            case R.id.tv_skip:
                mPresenter.skipRest();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it asks for the same confirmation as the exit
        // control on the pause overlay.
        showDialog("是否中断训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if a connection was created, and does so before super.onDestroy.
        if (mBGMServiceConnection != null) {
            unbindService(mBGMServiceConnection);
        }
        if (mVideo != null) {
            // Detaching the player listeners keeps completion and progress callbacks from reaching
            // the presenter after destroy.
            mVideo.setOnCompletionListener(null);
            mVideo.setGSYVideoProgressListener(null);
        }
        super.onDestroy();
    }
}
