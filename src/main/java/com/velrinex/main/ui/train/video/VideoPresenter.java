/*
 * Runs a training session in one of two modes: a single action with a target count and an optional
 * challenge id, or a plan given as a list of exercises. start checks for a connected BLE device.
 * If there is one, it registers for disconnects and passes the action list to
 * BleUtils.startNotify; if not, it only shows the current action. The listener set on BleService
 * turns device events into view updates. In plan mode, each completed action starts a rest
 * countdown that ends by calling nextAction. mCurrentIndex is shared by startTrain, nextAction,
 * requestVideo and the countdown, and detachView releases the listeners and the Realm.
 */
package com.velrinex.main.ui.train.video;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.danikula.videocache.file.Md5FileNameGenerator;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.ble.ActionData;
import com.velrinex.main.ble.OnActionListener;
import com.velrinex.main.ble.OnConnectListener;
import com.velrinex.main.constant.ChallengeQueryType;
import com.velrinex.main.constant.ChallengeStatus;
import com.velrinex.main.datebase.ActionVideo;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.service.BleConnectionService;
import com.velrinex.main.service.BleService;
import com.velrinex.main.util.BleUtils;
import com.telbelix.base.util.CollectionUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

class VideoPresenter extends BasePresenter<VideoContract.IView> implements VideoContract.IPresenter {
    /**
     * Position in mActionList. It is used only in plan mode and changes only through nextAction
     * and requestVideo.
     */
    private int mCurrentIndex = 0;
    /**
     * True only when a non-empty challenge id was passed to the single-action constructor. It
     * decides whether onFinish fetches the challenge result.
     */
    private boolean mIsChallenge = false;
    private String mChallengeId;
    private String mActionId;
    private String mTraineeProgramId;
    /**
     * Target count for the current action. In plan mode, showCurrentAction overwrites it with each
     * exercise's getTimes value.
     */
    private int mActionCount;
    /**
     * Null means single-action mode, and every mode branch in this class tests this field.
     */
    private ArrayList<PlanDetail.ExercisesBean> mActionList;
    private Realm mRealm;
    private Md5FileNameGenerator mNameGenerator;
    private Disposable mCountDownDisposable;
    // rest countdown length in seconds between actions
    private static final int REST_TIME = 21;

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either kind of challenge id gives a
     * plain single-action session.
     */
    VideoPresenter(VideoContract.IView view, String actionId, int count, String challengeId) {
        super(view);
        mRealm = Realm.getDefaultInstance();
        mNameGenerator = new Md5FileNameGenerator();
        mActionCount = count;
        mActionId = actionId;
        mChallengeId = challengeId;
        mIsChallenge = !TextUtils.isEmpty(mChallengeId);
        setupListener();
    }

    /**
     * In plan mode, mActionId and mChallengeId stay null and mIsChallenge stays false.
     */
    VideoPresenter(VideoContract.IView view, ArrayList<PlanDetail.ExercisesBean> exercisesBeens, String planId) {
        super(view);
        mRealm = Realm.getDefaultInstance();
        mNameGenerator = new Md5FileNameGenerator();
        mActionList = exercisesBeens;
        mTraineeProgramId = planId;
        setupListener();
    }


    /**
     * Registered from both constructors. detachView sets the listener on BleService back to null.
     */
    private void setupListener() {
        BleService.setOnActionListener(new OnActionListener() {
            @Override
            public void onStart() {
                mView.hideProgress();
                startTrain();
            }

            @Override
            public void onCount(int i) {
                mView.showCurrentCount(i);
            }

            @Override
            public void onActionDone() {
                mView.showProgress("数据处理中...");
            }

            // The view methods take (reps, score, duration), so the device's num, score and time
            // are passed in that order. A plan reports at once, while a challenge first fetches
            // its result from the server.
            @Override
            public void onFinish(int time, int calories, int num, int score) {
                mView.hideProgress();
                if (mActionList != null) {
                    mView.showPlanComplete(num, score, time);
                } else {
                    if (mIsChallenge) {
                        getChallengeResult();
                    } else {
                        mView.showSingleActionComplete(num, score, time);
                    }
                }
            }

            @Override
            public void onFailure(String tips) {
                mView.hideProgress();
                mView.showTips(tips);
            }

            @Override
            public void onActionComplete(int score, int num, int time, int calories, final int index) {
                // Any earlier countdown is disposed first, so two rest timers never run together
                // and never both call nextAction.
                if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
                    mCountDownDisposable.dispose();
                    mCountDownDisposable = null;
                }
                // interval(0, 1 s) emits 0, 1, 2 and so on, starting at once. take(REST_TIME)
                // stops after 21 items, which is the value 20 at about 20 s, and then completes.
                mCountDownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                        .take(REST_TIME)
                        .doOnSubscribe(new Consumer<Subscription>() {
                            @Override
                            public void accept(Subscription subscription) throws Exception {
                                // Runs when the countdown is subscribed, before any tick, and
                                // previews the exercise after the one the device reported as
                                // completed.
                                mView.prepareNextAction(mActionList.get(index + 1));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                nextAction(false);
                            }
                        })
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                // Turns the elapsed tick into seconds left: tick 0 gives 21 - 0 -
                                // 1 = 20, and tick 20 gives 0, so the screen counts 20 down to 0.
                                return REST_TIME - aLong - 1;
                            }
                        })
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                mView.showRestTime(aLong.intValue());
                            }
                        });

                // The disposable goes to addDisposable and is also kept in mCountDownDisposable,
                // which lets nextAction or the next completion cancel it.
                addDisposable(mCountDownDisposable);
            }
        });
    }

    @Override
    public void start() {
        checkBleDevice();
    }

    @Override
    public void setupConnectionListener() {
        BleConnectionService.addOnConnectListener(mOnConnectListener);
    }

    @Override
    public void startTrain() {
        showCurrentAction(mCurrentIndex);
    }

    @Override
    public void nextAction(boolean cancelCountDown) {
        // The index moves before the device and screen are updated. cancelCountDown is false when
        // the countdown itself called in, since it has already completed.
        mCurrentIndex++;
        if (cancelCountDown && mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
            mCountDownDisposable = null;
        }
        // The device is told to start the next action, then the screen shows it, then notifying is
        // resumed in case it was paused.
        BleUtils.startNextAction(mView.getThis());
        showCurrentAction(mCurrentIndex);
        videoResume();
    }

    @Override
    public void videoPause() {
        BleUtils.pauseNotifying(mView.getThis());
    }

    @Override
    public void videoResume() {
        BleUtils.resumeNotifying(mView.getThis());
    }

    @Override
    public void getChallengeResult() {
        // Only the first challenge in the result is examined.
        mRepo.getChallengeRecords(ChallengeQueryType.ALL, mChallengeId, 1, 1, new AbsDataLoadAdapter<ChallengeQueryResult>(mView) {
            @Override
            public void onLoadSucceed(ChallengeQueryResult result) {
                if (!CollectionUtils.isEmpty(result.getChallenges())) {
                    ChallengeQueryResult.ChallengeBean bean = result.getChallenges().get(0);
                    // GOING or READY means the challenge is not finished, so the view shows it as
                    // uncompleted instead of showing a result.
                    if (bean.getChallengeStatusType() == ChallengeStatus.GOING || bean.getChallengeStatusType() == ChallengeStatus.READY) {
                        mView.showChallengeUncompleted(bean);
                    } else {
                        mView.showChallengeResult(bean);
                    }
                } else {
                    mView.showTips("挑战结果没返回呀");
                }
            }
        });
    }

    @Override
    public void checkBleDevice() {
        // Without a connected device the view decides what to do next; with one, the screen is
        // rotated and the device session starts at once.
        if (BleConnectionService.getBleDevice() == null) {
            mView.whenNoDevice();
        } else {
            mView.rotateScreenForVideo();
            deviceConnected();
        }
    }

    @Override
    public void deviceConnected() {
        // The connection listener is registered here, so a disconnect during training reaches the
        // view; detachView removes it.
        setupConnectionListener();
        mView.waiting();
        mView.whenHasDevice();
        mView.bindBgmService();
        ArrayList<ActionData> lists = new ArrayList<>();
        // A single action becomes one ActionData with type 2 for a challenge and 1 otherwise. A
        // plan becomes one ActionData per exercise, in list order.
        if (mActionList == null) {
            lists.add(ActionData.getActionData(mActionId, mActionCount, mChallengeId, mIsChallenge ? 2 : 1));
        } else {
            for (PlanDetail.ExercisesBean bean : mActionList) {
                lists.add(ActionData.getActionData(bean));
            }
        }

        BleUtils.startNotify(mView.getThis(), lists, mTraineeProgramId);
    }

    @Override
    public void doWithNoDevice() {
        // With no device, only the action and background music are set up, and no counting events
        // will arrive.
        showCurrentAction(mCurrentIndex);
        mView.bindBgmService();
    }

    @Override
    public void requestVideo(boolean next) {
        if (mActionList == null)
            return;
        // With 3 exercises, index 2 and next true give isLast, and index 0 and next false give
        // isFirst; both return unchanged. Moving from 1 to 2 calls videoChanged(false, true).
        boolean isFirst = mCurrentIndex <= 0 && !next;
        boolean isLast = mCurrentIndex >= mActionList.size() - 1 && next;
        if (isFirst || isLast)
            return;
        if (next)
            mCurrentIndex++;
        else
            mCurrentIndex--;
        showCurrentAction(mCurrentIndex);
        mView.videoChanged(mCurrentIndex == 0, mCurrentIndex == mActionList.size() - 1);
    }

    @Override
    public void insertCachedVideoInfoToDatabase(final String actionId, final String actionName, final String videoUrl, final String thumbnail) {
        // Runs asynchronously inside a Realm transaction. The cached name comes from the MD5 name
        // generator, so the same URL always yields the same name.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ActionVideo actionVideo = new ActionVideo();
                actionVideo.setActionId(actionId);
                actionVideo.setActionName(actionName);
                actionVideo.setVideoUrl(videoUrl);
                actionVideo.setVideoCachedName(mNameGenerator.generate(videoUrl));
                actionVideo.setVideoThumbnail(thumbnail);
                realm.insertOrUpdate(actionVideo);
            }
        });
    }

    @Override
    public void detachView() {
        // The action listener is cleared first, so a late device event cannot reach a detached
        // view, and then the Realm and connection listener are released before super.
        BleService.setOnActionListener(null);
        if (mRealm != null && !mRealm.isClosed())
            mRealm.close();
        BleConnectionService.removeOnConnectListener(mOnConnectListener);
        super.detachView();
    }

    /**
     * In plan mode this also sets mActionCount from the exercise at the index, so the index must
     * be in range.
     */
    private void showCurrentAction(int currentIndex) {
        if (mActionList == null) {
            mView.showCurrentActionNotInPlan();
        } else {
            mActionCount = mActionList.get(currentIndex).getTimes();
            mView.showCurrentActionInPlan(mActionList.get(currentIndex));
        }
    }

    /**
     * Only onDisconnect acts; start, failure and success of a connection attempt are ignored here.
     */
    private OnConnectListener mOnConnectListener = new OnConnectListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onSuccess(BleDevice bleDevice) {

        }

        @Override
        public void onDisconnect() {
            mView.deviceDisconnect();
        }
    };
}
