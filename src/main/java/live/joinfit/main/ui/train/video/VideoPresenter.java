/*
 * Runs a training session in one of two modes: a single action with a target count and an optional
 * challenge id, or a list of plan exercises. Construction registers a BLE action listener. start()
 * then checks for a device; if one is present, recognition starts with one ActionData per action,
 * and device events drive the rep count, the rest countdown, moving to the next action and the
 * final result. Without a device, the screen only shows videos, and requestVideo steps through the
 * plan. mCurrentIndex is shared by nextAction, requestVideo and showCurrentAction, and detachView
 * releases the listener and Realm.
 */
package live.joinfit.main.ui.train.video;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.danikula.videocache.file.Md5FileNameGenerator;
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

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.ble.ActionData;
import live.joinfit.main.ble.OnActionListener;
import live.joinfit.main.ble.OnConnectListener;
import live.joinfit.main.constant.ChallengeQueryType;
import live.joinfit.main.constant.ChallengeStatus;
import live.joinfit.main.datebase.ActionVideo;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.PlanDetail;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.service.BleConnectionService;
import live.joinfit.main.service.BleService;
import live.joinfit.main.util.BleUtils;

import org.reactivestreams.Subscription;

class VideoPresenter extends BasePresenter<VideoContract.IView>
    implements VideoContract.IPresenter {

  /**
   * The rest countdown emits 21 one-second ticks, which are shown as 20 down to 0.
   */
  private static final int REST_TIME = 21;
  private String mActionId;
  private int mActionCount;
  /**
   * Null in single-action mode; many branches choose their mode by checking this field.
   */
  private ArrayList<PlanDetail.ExercisesBean> mActionList;
  private int mCurrentIndex = 0;
  private Disposable mCountDownDisposable;
  private boolean mIsChallenge = false;
  private String mChallengeId;
  /**
   * Opened when the presenter is created and closed in detachView; only the async video-cache
   * inserts use it.
   */
  private Realm mRealm = Realm.getDefaultInstance();
  private Md5FileNameGenerator mNameGenerator = new Md5FileNameGenerator();
  private String mTraineeProgramId;

  VideoPresenter(VideoContract.IView view, String actionId, int count, String challengeId) {
    super(view);
    mActionCount = count;
    mActionId = actionId;
    mChallengeId = challengeId;
    // Challenge mode is on exactly when a non-empty challenge id is given.
    mIsChallenge = !TextUtils.isEmpty(mChallengeId);

    setupListener();
  }


  VideoPresenter(VideoContract.IView view, ArrayList<PlanDetail.ExercisesBean> actionList, String traineeProgramId) {
    super(view);
    mActionList = actionList;
    mTraineeProgramId = traineeProgramId;

    setupListener();
  }


  private void setupListener() {
    // The listener slot is static, so the newest presenter replaces any earlier one; detachView
    // clears it.
    BleService.setOnActionListener(new OnActionListener() {
      @Override
      public void onStart() {
        mView.hideProgress();
        startTrain();
      }


      @Override
      public void onActionComplete(int calories, int duration, int count, int frequency, final int index) {
        //停止之前的rxjava
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
          // Cancelling the previous countdown stops two timers from running at once and each
          // calling nextAction when it ends.
          mCountDownDisposable.dispose();
          mCountDownDisposable = null;
        }
        mCountDownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(REST_TIME)
            .doOnSubscribe(new Consumer<Subscription>() {
              @Override
              public void accept(Subscription subscription) throws Exception {
                //准备下一个动作的视频
                mView.prepareNextAction(mActionList.get(index + 1));
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(new Action() {
              @Override
              public void run() throws Exception {
                //NOTE: 休息倒计时结束后进入下一个动作
                nextAction(false);
              }
            })
            .map(new Function<Long, Long>() {
              @Override
              public Long apply(Long along) throws Exception {
                // Turns elapsed ticks into seconds left: tick 0 gives 20, tick 20 gives 0.
                return REST_TIME - along - 1;
              }
            })
            .subscribe(new Consumer<Long>() {
              @Override
              public void accept(Long aLong) throws Exception {
                //NOTE: 休息时间
                mView.showRestTime(aLong.intValue());
              }
            });

        // Also registered with the presenter's disposable collection so it is tracked alongside
        // its other subscriptions.
        addDisposable(mCountDownDisposable);
      }

      @Override
      public void onCount(int currentCount) {
        //NOTE: 当前动作的运动次数
        mView.showCurrentCount(currentCount);
      }

      @Override
      public void onFailure(String msg) {
        mView.hideProgress();
        mView.showTips(msg);
      }

      @Override
      public void onActionDone() {
        //NOTE: 开始处理数据
        mView.showProgress("数据处理中...");
      }

      @Override
      public void onFinish(int calories, int duration, int count, int frequency) {
        //NOTE: 完成全部动作。结算
        mView.hideProgress();
        // Plan mode shows the plan summary, a single challenge action fetches the challenge result
        // from the server, and any other single action shows its own summary.
        if (mActionList != null)
          mView.showPlanComplete(count, frequency, calories);
        else if (mIsChallenge)        //如果只是单个动作，并且是挑战类型，则要显示挑战结果
          getChallengeResult();
        else      //单个动作，非挑战
          mView.showSingleActionComplete(count, frequency, calories);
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
  public void nextAction(boolean auto) {

    // The index is advanced before the device is told and the new action is shown.
    mCurrentIndex++;

    //取消倒数timer
    if (auto && mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
      mCountDownDisposable.dispose();
      mCountDownDisposable = null;
    }

    // Tells the device to move on, shows the new action, then resumes notifications in case they
    // were paused.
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

    mRepo.getChallengeRecords(ChallengeQueryType.ALL,
        mChallengeId, 1, 1, new AbsDataLoadAdapter<ChallengeQueryResult>(mView) {
          @Override
          public void onLoadSucceed(ChallengeQueryResult data) {

            if (!CollectionUtils.isEmpty(data.getChallenges())) {
              ChallengeQueryResult.ChallengeBean challenge = data.getChallenges().get(0);
              // A challenge in GOING or READY status counts as unfinished; every other status
              // shows the result screen.
              if (challenge.getChallengeStatusType() == ChallengeStatus.GOING
                  || challenge.getChallengeStatusType() == ChallengeStatus.READY)
                mView.showChallengeUncompleted(challenge);
              else
                mView.showChallengeResult(challenge);
            } else {
              mView.showTips("挑战结果没返回呀");
            }
          }
        });
  }

  @Override
  public void checkBleDevice() {

    // The no-device branch leaves the choice to the view, which may call doWithNoDevice; with a
    // device, recognition starts right away.
    if (BleConnectionService.getBleDevice() == null) {
      mView.whenNoDevice();
    } else {  //有设备
      mView.rotateScreenForVideo();
      deviceConnected();
    }
  }

  @Override
  public void deviceConnected() {

    setupConnectionListener();

    mView.waiting();
    mView.whenHasDevice();
    mView.bindBgmService();   //播放音乐
    ArrayList<ActionData> actions = new ArrayList<>();
    if (mActionList == null) {  //NOTE: 单个动作
      // A single action becomes one ActionData, with type 2 in challenge mode and 1 otherwise.
      actions.add(ActionData.getActionData(mActionId, mActionCount, mChallengeId, mIsChallenge?2:1));
    } else {
      for (PlanDetail.ExercisesBean action :
          mActionList)
        actions.add(ActionData.getActionData(action));
    }
    //NOTE: 启动识别
    BleUtils.startNotify(mView.getThis(), actions, mTraineeProgramId);
  }

  @Override
  public void doWithNoDevice() {

    showCurrentAction(mCurrentIndex);
    mView.bindBgmService();   //播放音乐
  }

  @Override
  public void requestVideo(boolean next) {

    if (mActionList == null)
      return;

    // Stops stepping outside the list: with 3 entries at index 2, next=true returns here, while
    // index 1 with next=true moves to 2 and reports videoChanged(false, true).
    boolean first = mCurrentIndex <= 0 && !next;
    boolean last = mCurrentIndex >= mActionList.size() -1 && next;

    if (first || last)
      return;

    if (next)
      mCurrentIndex += 1;
    else
      mCurrentIndex -= 1;

    showCurrentAction(mCurrentIndex);

    mView.videoChanged(mCurrentIndex == 0, mCurrentIndex == mActionList.size() -1 );
  }

  @Override
  public void insertCachedVideoInfoToDatabase(final String actionId, final String actionName, final String videoUrl, final String thumbnail) {

    // Writes on a background thread through Realm's async transaction; the cached name comes from
    // the URL, the same way the video cache names its file.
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

    // Clears the static action listener, closes Realm and drops the connect listener before the
    // base class detaches the view.
    BleService.setOnActionListener(null);

    if (mRealm != null && !mRealm.isClosed())
      mRealm.close();

    BleConnectionService.removeOnConnectListener(mOnConnectListener);

    super.detachView();
  }

  private void showCurrentAction(int currentIndex) {

    if (mActionList == null) {
      mView.showCurrentActionNotInPlan();
    } else {
      // In plan mode, the target count is taken from the exercise entry at this index.
      mActionCount = mActionList.get(currentIndex).getTimes();
      mView.showCurrentActionInPlan(mActionList.get(currentIndex));
    }
  }


  //=========================连接/断开监听

  private OnConnectListener mOnConnectListener = new OnConnectListener() {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(BleDevice bleDevice) {

    }

    @Override
    public void onFailure() {

    }

    // Of the four connection events, only a disconnect reaches the view.
    @Override
    public void onDisconnect() {

      mView.deviceDisconnect();
    }
  };
}
