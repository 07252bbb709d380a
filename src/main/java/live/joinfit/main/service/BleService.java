/*
 * Runs an exercise session over a list of actions received through start intents. For each action
 * it registers the exercise with the repository, binds NvSocketService, and subscribes to BLE
 * notifications, turning each 15-byte packet into a CSV line that is both saved and sent over the
 * socket. When the socket reports the target count, the stream is paused, the CSV is uploaded, and
 * points, energy, time and count are added to session totals. mState gates the notification
 * stream. mCurrentActionIndex advances only after a successful upload, so the next NEXT_ACTION
 * command starts the following list entry.
 */
package live.joinfit.main.service;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.telbelix.base.network.HttpObserver;
import com.telbelix.base.network.LifecycleEvent;
import com.telbelix.base.util.ResUtils;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import live.joinfit.main.R;
import live.joinfit.main.ble.ActionData;
import live.joinfit.main.ble.BleNotifyObservable;
import live.joinfit.main.ble.OnActionListener;
import live.joinfit.main.ble.ServiceAction;
import live.joinfit.main.ble.ServiceState;
import live.joinfit.main.entity.ActionDataSaveResult;
import live.joinfit.main.entity.ExerciseInitResult;
import live.joinfit.main.event.BleEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.repository.Repository;
import live.joinfit.main.util.CsvTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BleService extends Service {

  public static final String KEY_SERVICE_ACTION = "ACTION";
  public static final String KEY_ACTION_DATA_LIST = "ACTION_DATA_LIST";
  public static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";
  private static final int NOTIFICATION_ID = 100;
  private static final String TAG = "BleService";
  /**
   * Static, so whatever was set last receives every callback; each callback site checks it for
   * null and skips the call if it is unset.
   */
  private static OnActionListener sOnActionListener;
  private NvSocketService mSocketService;

  private ArrayList<ActionData> mDataArrayList;

  private ActionData mCurrentAction;
  private String mExerciseDataId;
  private String mScoreDataId;
  private String mTraineeProgramId;
  private String mCurrentActionId;
  private ServiceConnection mSocketConnection;
  /**
   * Starts at 0 on START_NOTIFY and is incremented only in the upload success handler, never when
   * an action starts.
   */
  private int mCurrentActionIndex;
  private int mCurrentActionCountMax;
  private BleDevice mBleDevice;
  private PublishSubject<LifecycleEvent> mPublishSubject;
  private Repository mRepo;
  /**
   * Read by the notification stream: takeWhile ends the stream unless NOTIFYING or
   * NOTIFYING_PAUSE, and filter drops packets unless NOTIFYING.
   */
  private ServiceState mState = ServiceState.CONNECTED;
  private Disposable mNotifyDisposable;
  private CsvTools mCsvTools = new CsvTools();
  /**
   * The pattern ends in a comma so the time is followed directly by the action id in each CSV
   * line.
   */
  private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss,", Locale.ROOT);
  private BleManager mBleManager;
  private String mFilePath;
  private Notification mNotification;
  private long mStartTime;
  private Disposable mUploadDisposable;
  /**
   * Null means no retry timer has started for the current action. Non-null and disposed means the
   * timer has already run its three ticks.
   */
  private Disposable mUploadRetryDisposable;
  private int mTotalTime;
  private int mTotalCount;
  private int mTotalConsume;
  private int mTotalPoint;

  public static void setOnActionListener(OnActionListener onActionListener) {
    sOnActionListener = onActionListener;
  }

  /**
   * 复位参数
   */
  private void reset() {
    // Clears progress and totals but leaves mState and the upload disposables untouched.
    mCurrentActionIndex = 0;
    mCurrentActionCountMax = 0;
    mTotalTime = 0;
    mTotalCount = 0;
    mTotalConsume = 0;
    mTotalPoint = 0;
    mDataArrayList = null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mBleDevice = BleConnectionService.getBleDevice();
    mBleManager = BleManager.getInstance();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    // 绑定socket服务
    mSocketConnection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        // Streaming starts only once the socket is bound, because every packet is forwarded
        // through mSocketService.
        mSocketService = ((NvSocketService.InnerBinder) service).getSocketService();
        startNotify();
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        mSocketService = null;
      }
    };

    mPublishSubject = PublishSubject.create();
    // The repository is given this subject, and DESTROY is emitted on it in onDestroy.
    mPublishSubject.onNext(LifecycleEvent.CREATE);
    mRepo = new Repository(mPublishSubject);

    // The listener is static on NvSocketService and cleared in onDestroy. A reported count equal
    // to the current action's target finishes that action, but this check only runs while an
    // action listener is set.
    NvSocketService.setOnResponseListener(new NvSocketService.OnResponseListener() {
      @Override
      public void onSuccess(int count) {
        if (sOnActionListener != null) {
          sOnActionListener.onCount(count);
          if (mCurrentActionCountMax == count) {
            whenActionComplete();
          }
        }
      }

      @Override
      public void onFailed(String message) {
        if (sOnActionListener != null) {
          sOnActionListener.onFailure(message);
        }
      }
    });

    // Built once and shown by startForeground each time a notification stream is subscribed.
    mNotification = new Notification.Builder(this)
        .setContentTitle(ResUtils.getString(R.string.app_name))
        .setContentText("数据采集中...")
        .setSmallIcon(R.drawable.ic_logo)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo))
        .build();
    EventBus.getDefault().register(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A null intent, or one without an action extra, changes nothing.
    if (intent != null) {
      ServiceAction action = (ServiceAction) intent.getSerializableExtra(KEY_SERVICE_ACTION);
      if (action != null) {
        switch (action) {
          case START_NOTIFY:
            // Totals are cleared before reading the list, so a new session never inherits the
            // previous one's figures. The list extra must be present and non-empty.
            reset();
            mDataArrayList = intent.getParcelableArrayListExtra(KEY_ACTION_DATA_LIST);
            mTraineeProgramId = intent.getStringExtra(KEY_TRAINEE_PLAN_ID);
            initAction(mDataArrayList.get(mCurrentActionIndex));
            break;
          case NEXT_ACTION:
            // Uses the index that the previous action's successful upload already advanced.
            initAction(mDataArrayList.get(mCurrentActionIndex));
            break;
          case STOP_NOTIFY:
            // stopNotify must run first, since it returns early unless the state is NOTIFYING or
            // NOTIFYING_PAUSE.
            stopNotify(false);
            mState = ServiceState.NOTIFY_STOPPED;
            break;
          case RESUME_NOTIFYING:
            mState = ServiceState.NOTIFYING;
            break;
          case PAUSE_NOTIFYING:
            mState = ServiceState.NOTIFYING_PAUSE;
            break;
        }
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Subscribe
  public void onDefaultEvent(BleEvent event) {
    switch (event.getType()) {
      case DISCONNECT:
        // Stops streaming and disconnects the device. The state is set afterwards because
        // stopBleNotify overwrites it with NOTIFY_STOPPED.
        stopNotify(true);
        mState = ServiceState.DISCONNECTED;
        break;
      default:
        break;
    }
  }

  private void initAction(ActionData actionData) {
    // Without a device or action data, only a failure message is sent and no request is made.
    if (actionData != null && mBleDevice != null) {
      mCurrentAction = actionData;
      mStartTime = System.currentTimeMillis();
      mCurrentActionId = actionData.actionId;
      mCurrentActionCountMax = actionData.exerciseCount;
      // Clearing the retry marker makes the next upload count as this action's first attempt.
      mUploadRetryDisposable = null;

      AbsDataLoadAdapter<ExerciseInitResult> loadAdapter =
          new AbsDataLoadAdapter<ExerciseInitResult>() {

            @Override
            public void onFailed(String code, String message) {
              super.onFailed(code, message);
              if (sOnActionListener != null)
                sOnActionListener.onFailure(message);
            }

            @Override
            public void onLoadSucceed(ExerciseInitResult data) {
              mExerciseDataId = data.getExerciseInitDataId();
              mScoreDataId = data.getScoreDataId();

              // onStart fires only for the first action of the session.
              if (sOnActionListener != null && mCurrentActionIndex == 0) {
                sOnActionListener.onStart();
              }
              // On the first action, binding the socket service leads to startNotify in
              // onServiceConnected. Later actions reuse the bound service, reset it, and restart
              // the stream directly.
              if (mSocketService == null) {
                doBindService();
              } else {
                mSocketService.reset();
                startNotify();
              }
              // Opens a CSV for this action id. The returned path is what rxUploadCsv uploads.
              mFilePath = mCsvTools.init(mCurrentActionId);
            }
          };
      // Types 0, 1 and 2 select plan, single-action and challenge initialisation. Any other type
      // sends no request and produces no callback.
      switch (actionData.type) {
        case 0:
          mRepo.initExercisePlan(
              actionData.programExerciseId,
              mTraineeProgramId,
              mBleDevice.getName(),
              loadAdapter
          );
          break;
        case 1:
          mRepo.initExerciseSingleAction(
              mCurrentActionId,
              mBleDevice.getName(),
              actionData.exerciseCount,
              loadAdapter
          );
          break;
        case 2:
          mRepo.initExerciseChallenge(
              mCurrentActionId,
              mBleDevice.getName(),
              actionData.exerciseCount,
              actionData.challengeId,
              loadAdapter
          );
          break;
      }
    } else if (sOnActionListener != null) {
      sOnActionListener.onFailure("设备未连接或动作数据为空");
    }
  }

  private void startNotify() {
    // Prevents a second subscription while one is active, since both would write to the same CSV
    // and socket.
    if (mNotifyDisposable != null && !mNotifyDisposable.isDisposed()) {
      return;
    }
    // Subscribes on the main thread but does the filtering, formatting and saving on the io
    // scheduler.
    new BleNotifyObservable(mBleDevice)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(Schedulers.io())
        .takeWhile(new Predicate<byte[]>() {
          @Override
          public boolean test(byte[] bytes) throws Exception {
            // onSubscribe sets NOTIFYING before any packet arrives. Once the state becomes
            // anything else, the stream completes and onComplete calls stopNotify.
            return mState == ServiceState.NOTIFYING || mState == ServiceState.NOTIFYING_PAUSE;
          }
        })
        .filter(new Predicate<byte[]>() {
          @Override
          public boolean test(byte[] bytes) throws Exception {
            // While paused, packets are dropped but the stream stays open. Packets that are null
            // or not exactly 15 bytes are also dropped.
            return mState == ServiceState.NOTIFYING && bytes != null && bytes.length == 15;
          }
        })
        .map(new Function<byte[], byte[]>() {
          @Override
          public byte[] apply(byte[] bytes) throws Exception {
            // Keeps bytes 2 to 13, i.e. 12 bytes, which become six 16-bit values.
            return Arrays.copyOfRange(bytes, 2, 14);
          }
        })
        .map(new Function<byte[], String>() {
          @Override
          public String apply(byte[] bytes) throws Exception {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(mSimpleDateFormat.format(new Date()));
            stringBuilder.append(mCurrentActionId);
            stringBuilder.append(",");
            for (int i = 0; i < bytes.length; i += 2) {
              // Big-endian signed 16-bit value: 0x01,0x02 gives 258, and 0xFF,0xFE gives -2.
              short pointValue = (short) ((bytes[i] & 0x00FF) << 8 | (bytes[i + 1] & 0x00FF));
              stringBuilder.append(pointValue);
              stringBuilder.append(",");
            }
            // Drops the trailing comma, leaving time, action id and six values separated by
            // commas.
            return stringBuilder.substring(0, stringBuilder.length() - 1);
          }
        })
        .subscribe(new Observer<String>() {
          @Override
          public void onSubscribe(Disposable d) {
            mNotifyDisposable = d;
            mState = ServiceState.NOTIFYING;
            // The service runs in the foreground only while a stream is subscribed; stopNotify
            // removes it again.
            startForeground(NOTIFICATION_ID, mNotification);
          }

          @Override
          public void onNext(String s) {
            mCsvTools.save(s);
            mSocketService.send(s);
          }

          @Override
          public void onError(Throwable e) {
            stopNotify(false);
            if (sOnActionListener != null) {
              sOnActionListener.onFailure(e.getMessage());
            }
          }

          @Override
          public void onComplete() {
            stopNotify(false);
          }
        });
  }

  private void doBindService() {
    // The guard prevents a second bind while a socket service is already held.
    if (mSocketService == null) {
      Intent intent = new Intent(this, NvSocketService.class);
      bindService(intent, mSocketConnection, BIND_AUTO_CREATE);
    }
  }

  private void doUnbindService() {
    if (mSocketConnection != null && mSocketService != null) {
      unbindService(mSocketConnection);
      mSocketService = null;
    }
  }

  private void rxUploadCsv() {
    // Elapsed seconds since initAction. It is recomputed on each retry, so a retried upload
    // reports a larger time.
    double sportTime = (System.currentTimeMillis() - mStartTime) / 1000D;
    // Cancels an upload still in flight so only one request is pending.
    if (mUploadDisposable != null && !mUploadDisposable.isDisposed()) {
      mUploadDisposable.dispose();
      mUploadDisposable = null;
    }
    mRepo
        .rxUploadCsvAndBind(
            mExerciseDataId,
            mScoreDataId,
            mCurrentAction.challengeId,
            mCurrentActionCountMax,
            sportTime,
            mFilePath
        )
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
            mUploadDisposable = disposable;
            // onActionDone fires when the last action's first upload starts, before its result.
            if (mUploadRetryDisposable == null && (mCurrentActionIndex + 1 >= mDataArrayList.size())
                && sOnActionListener != null) {
              sOnActionListener.onActionDone();
            }
          }
        })
        .subscribe(new HttpObserver(new AbsDataLoadAdapter<ActionDataSaveResult>() {
          @Override
          public void onFailed(String code, String message) {
            // 400/404 时每 3 秒重试上传，最多 3 次
            if ("400".equals(code) || "404".equals(code)) {
              // While the timer is still running, failures of intermediate attempts are ignored.
              if (mUploadRetryDisposable != null && !mUploadRetryDisposable.isDisposed()) {
                return;
              }
              // Non-null here means the timer has finished, so this failure belongs to the last
              // attempt and is reported.
              if (mUploadRetryDisposable != null) {
                reportLastAttemptFailure();
                return;
              }
              mUploadRetryDisposable = Flowable.interval(0, 3, TimeUnit.SECONDS)
                  .take(3)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                      rxUploadCsv();
                    }
                  }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                      if (sOnActionListener != null) {
                        sOnActionListener.onFailure("数据上传失败");
                      }
                    }
                  }, new Action() {
                    @Override
                    public void run() throws Exception {
                      // The last attempt may still be running; its failure is reported above.
                    }
                  });
            } else {
              // Other error codes are not retried. They are reported only if a finished retry
              // timer exists.
              super.onFailed(code, message);
              reportLastAttemptFailure();
            }
          }

          @Override
          public void onNoConnection() {
            super.onNoConnection();
            reportLastAttemptFailure();
          }

          /** Once the timer has finished, a failure is the last attempt's. */
          private void reportLastAttemptFailure() {
            // Clearing the marker ensures a later failure is not reported twice.
            if (mUploadRetryDisposable != null && mUploadRetryDisposable.isDisposed()) {
              mUploadRetryDisposable = null;
              if (sOnActionListener != null) {
                sOnActionListener.onFailure("数据上传失败");
              }
            }
          }

          @Override
          public void onLoadSucceed(ActionDataSaveResult data) {
            // A success cancels any remaining retry ticks for this action.
            if (mUploadRetryDisposable != null && !mUploadRetryDisposable.isDisposed()) {
              mUploadRetryDisposable.dispose();
              mUploadRetryDisposable = null;
            }
            mTotalPoint = mTotalPoint + data.getPoints();
            mTotalConsume = mTotalConsume + data.getConsumeEnergy();
            // The last action ends the session and stops streaming. Otherwise the index advances
            // for the next NEXT_ACTION.
            if (mCurrentActionIndex + 1 >= mDataArrayList.size()) {
              // session complete
              if (sOnActionListener != null) {
                sOnActionListener.onFinish(
                    mTotalTime,
                    mTotalCount,
                    mTotalConsume,
                    mTotalPoint
                );
              }
              stopNotify(false);
            } else {
              // action complete
              if (sOnActionListener != null) {
                // The cast truncates, so 12.8 s is reported as 12, while mTotalTime uses ceil.
                sOnActionListener.onActionComplete(
                    (int) sportTime,
                    mCurrentActionCountMax,
                    data.getConsumeEnergy(),
                    data.getPoints(),
                    mCurrentActionIndex
                );
              }
              mCurrentActionIndex++;
            }
          }
        }));
  }

  private void whenActionComplete() {
    // Pausing keeps the stream open but drops packets while the upload runs.
    mState = ServiceState.NOTIFYING_PAUSE;
    closeCsv();
    // Closes the socket service's current session. The service stays bound and is reset when the
    // next action starts.
    mSocketService.close();
    // Rounds up per action: 12.3 s adds 13 to the total.
    mTotalTime = mTotalTime + (int) Math.ceil((System.currentTimeMillis() - mStartTime) / 1000D);
    mTotalCount = mTotalCount + mCurrentActionCountMax;
    rxUploadCsv();
  }

  private void closeCsv() {
    mCsvTools.close();
  }

  private void stopNotify(boolean disconnect) {
    // Returns early unless streaming, so repeated calls, e.g. from onDestroy after a stop, do
    // nothing.
    if (mState != ServiceState.NOTIFYING && mState != ServiceState.NOTIFYING_PAUSE) {
      return;
    }
    if (mNotifyDisposable != null && !mNotifyDisposable.isDisposed()) {
      mNotifyDisposable.dispose();
      mNotifyDisposable = null;
    }
    if (disconnect) {
      disconnect();
    }
    // Also sets NOTIFY_STOPPED, which is the state left after a stop unless the caller sets
    // another.
    stopBleNotify();
    stopForeground(true);
    doUnbindService();
    closeCsv();
  }

  private void stopBleNotify() {
    if (mBleDevice != null) {
      mBleManager.stopNotify(
          mBleDevice,
          "0000180d-0000-1000-8000-00805f9b34fb",
          "00002a37-0000-1000-8000-00805f9b34fb");
      mState = ServiceState.NOTIFY_STOPPED;
    }
  }

  private void disconnect() {
    mState = ServiceState.DISCONNECTED;
    mBleManager.disconnect(mBleDevice);
  }

  @Override
  public void onDestroy() {
    stopNotify(false);
    // Cancels pending retries and uploads so no callbacks arrive after destruction.
    if (mUploadRetryDisposable != null) {
      mUploadRetryDisposable.dispose();
    }
    if (mUploadDisposable != null) {
      mUploadDisposable.dispose();
    }
    mPublishSubject.onNext(LifecycleEvent.DESTROY);
    // Cleared because the listener is static and would otherwise keep calling into this destroyed
    // instance.
    NvSocketService.setOnResponseListener(null);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is driven only by start intents.
    return null;
  }
}
