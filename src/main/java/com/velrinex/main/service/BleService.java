/*
 * Runs one exercise session in the background, one action after another. START_NOTIFY stores the
 * list of actions and registers the first one through the repository. On success the service binds
 * the socket service and subscribes to BLE notifications. Each 15-byte packet becomes a CSV line,
 * which is saved to a file and sent over the socket. Socket replies carry the running count. When
 * the count reaches the action's target, the CSV is closed and uploaded, with retries on 400 or
 * 404. Results go to the static listener, and NEXT_ACTION then starts the following action. mState
 * gates both the packet stream and stopNotify.
 */
package com.velrinex.main.service;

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
import com.velrinex.main.R;
import com.velrinex.main.ble.ActionData;
import com.velrinex.main.ble.BleNotifyObservable;
import com.velrinex.main.ble.OnActionListener;
import com.velrinex.main.ble.ServiceAction;
import com.velrinex.main.ble.ServiceState;
import com.velrinex.main.entity.ActionDataSaveResult;
import com.velrinex.main.entity.ExerciseInitResult;
import com.velrinex.main.event.BleEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.repository.Repository;
import com.velrinex.main.util.CsvTools;
import com.telbelix.base.network.HttpObserver;
import com.telbelix.base.network.LifecycleEvent;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 专门用于进行蓝牙数据处理的后台服务
 */
public class BleService extends Service {

    private static final String TAG = "BleService";

    /**
     * Intent extra key holding the ServiceAction enum that onStartCommand switches on.
     */
    public static final String KEY_SERVICE_ACTION = "ACTION";

    /**
     * Intent extra key of the ActionData list; only START_NOTIFY reads it, and NEXT_ACTION reuses
     * the stored list.
     */
    public static final String KEY_ACTION_DATA_LIST = "ACTION_DATA_LIST";

    /**
     * Intent extra key of the trainee program id, passed on when an action of type 0 is
     * registered.
     */
    public static final String KEY_TRAINEE_PLAN_ID = "TRAINEE_PLAN_ID";

    private static final int NOTIFICATION_ID = 100;

    /**
     * Static, so a screen can set it before the service exists; every callback checks it for null,
     * so events are dropped while none is set.
     */
    private static OnActionListener sOnActionListener;

    public static void setOnActionListener(OnActionListener onActionListener) {
        sOnActionListener = onActionListener;
    }

    private ServiceConnection mSocketConnection;
    //socket服务句柄
    private NvSocketService mSocketService;

    private BleDevice mBleDevice;
    private BleManager mBleManager;

    /**
     * takeWhile ends the stream once the state leaves NOTIFYING and NOTIFYING_PAUSE, and filter
     * passes packets only in NOTIFYING. stopNotify does nothing unless the state is one of those
     * two.
     */
    private ServiceState mState = ServiceState.CONNECTED;

    private Disposable mNotifyDisposable;
    /**
     * Non-null only while an upload retry chain exists for the current action; initAction clears
     * it so each action can start one chain.
     */
    private Disposable mUploadRetryDisposable;
    private Disposable mUploadDisposable;

    /**
     * Passes lifecycle events to the repository; onDestroy sends DESTROY.
     */
    private PublishSubject<LifecycleEvent> mPublishSubject;
    private Repository mRepo;

    private CsvTools mCsvTools = new CsvTools();
    /**
     * Prefix of each CSV line: the time of day ending in a comma, so the action id follows
     * directly.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss,", Locale.ROOT);

    private String mCurrentActionId;
    /**
     * Index into mDataArrayList of the action in progress; it advances only after a successful
     * upload of an action that is not the last.
     */
    private int mCurrentAction = 0;
    private String mExerciseDataId;
    private String mScoreDataId;

    private ArrayList<ActionData> mDataArrayList;

    private String mTraineeProgramId;
    private ActionData mCurrentActionData;
    /**
     * Target repetition count of the current action; a socket count equal to it ends the action.
     */
    private int mCurrentActionCountMax = 0;
    /**
     * Wall-clock start of the current action, from which each upload derives its duration.
     */
    private long mStartTime;

    /**
     * Session totals, summed from accepted uploads and handed to onFinish.
     */
    private int mTotalTime = 0;
    private int mTotalCount = 0;
    private int mTotalConsume = 0;
    private int mTotalPoint = 0;

    private String mFilePath;

    private Notification mNotification;

    /**
     * Clears per-session progress before a new START_NOTIFY; the ids and file path are overwritten
     * by the next initAction.
     */
    private void reset() {
        mCurrentAction = 0;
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
        // Device taken once, at creation; if it is null, initAction reports a failure for every
        // action.
        mBleDevice = BleConnectionService.getBleDevice();
        mBleManager = BleManager.getInstance();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        mSocketConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The stream starts once the socket is bound; binding is requested from the first
                // successful initAction.
                mSocketService = ((NvSocketService.InnerBinder) service).getSocketService();
                startNotify();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mSocketService = null;
            }
        };
        mPublishSubject = PublishSubject.create();
        mPublishSubject.onNext(LifecycleEvent.CREATE);
        mRepo = new Repository(mPublishSubject);
        NvSocketService.setOnResponseListener(new NvSocketService.OnResponseListener() {
            @Override
            public void onSuccess(int count) {
                // The completion check sits inside the listener check, so counts end the action
                // only while a listener is set.
                if (sOnActionListener != null) {
                    sOnActionListener.onCount(count);
                    // Only an exact match triggers completion: with a target of 12, count 12 ends
                    // the action.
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
        // Shown through startForeground when the stream subscribes, and removed in stopNotify.
        mNotification = new Notification.Builder(this)
                .setContentTitle("VelriNex")
                .setContentText("数据采集中...")
                //设置小图标
                .setSmallIcon(R.drawable.ic_logo)
                //设置大图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo))
                .build();

        // Registers for BleEvent so that a device disconnect stops the stream.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Intents without an action extra are ignored; the return value is Service's default.
            ServiceAction action = (ServiceAction) intent.getSerializableExtra(KEY_SERVICE_ACTION);
            if (action != null) {
                switch (action) {
                    case START_NOTIFY:
                        // Resets totals, keeps the list and program id for later NEXT_ACTION
                        // commands, and starts action 0.
                        reset();
                        mDataArrayList = intent.getParcelableArrayListExtra(KEY_ACTION_DATA_LIST);
                        mTraineeProgramId = intent.getStringExtra(KEY_TRAINEE_PLAN_ID);
                        initAction(mDataArrayList.get(mCurrentAction));
                        break;
                    case NEXT_ACTION:
                        //开始下一组动作
                        initAction(mDataArrayList.get(mCurrentAction));
                        break;
                    case STOP_NOTIFY:
                        //停止蓝牙数据接收
                        stopNotify(false);
                        mState = ServiceState.NOTIFY_STOPPED;
                        break;
                    case RESUME_NOTIFYING:
                        // Resume and pause only flip the state: while paused, filter drops packets
                        // but takeWhile keeps the stream alive.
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
                // disconnect and stopBleNotify each change mState inside stopNotify, so
                // DISCONNECTED is set again afterwards.
                stopNotify(true);
                mState = ServiceState.DISCONNECTED;
                break;
        }
    }

    /**
     * Registers the action with the server through the repository. On success it stores the
     * returned ids, starts or restarts the stream, and opens a new CSV file for the action.
     */
    private void initAction(ActionData actionData) {
        if (actionData != null && mBleDevice != null) {
            mCurrentActionData = actionData;
            //记录开始时间
            mStartTime = System.currentTimeMillis();
            mCurrentActionId = actionData.actionId;
            mCurrentActionCountMax = actionData.exerciseCount;
            // Clearing the retry handle gives this action its own single retry chain in
            // rxUploadCsv.
            mUploadRetryDisposable = null;
            AbsDataLoadAdapter<ExerciseInitResult> adapter = new AbsDataLoadAdapter<ExerciseInitResult>() {
                @Override
                public void onFailed(String code, String message) {
                    super.onFailed(code, message);
                    if (sOnActionListener != null) {
                        sOnActionListener.onFailure(message);
                    }
                }

                @Override
                public void onLoadSucceed(ExerciseInitResult data) {
                    mExerciseDataId = data.getExerciseInitDataId();
                    mScoreDataId = data.getScoreDataId();
                    // onStart fires only for the first action of a session.
                    if (sOnActionListener != null && mCurrentAction == 0) {
                        sOnActionListener.onStart();
                    }
                    // The first action binds the socket service, whose connection callback starts
                    // the stream. Later actions reset the bound socket and call startNotify, which
                    // returns early if the paused stream is still subscribed.
                    if (mSocketService == null) {
                        doBindService();
                    } else {
                        mSocketService.reset();
                        startNotify();
                    }
                    // CsvTools returns the path of the file for this action id, which rxUploadCsv
                    // uploads later.
                    mFilePath = mCsvTools.init(mCurrentActionId);
                }
            };
            // A type other than 0, 1 or 2 sends no request, so nothing further happens for that
            // action.
            switch (actionData.type) {
                //训练计划动作
                case 0:
                    mRepo.initExercisePlan(actionData.programExerciseId, mTraineeProgramId, mBleDevice.getName(), adapter);
                    break;
                //单个训练动作
                case 1:
                    mRepo.initExerciseSingleAction(mCurrentActionId, mBleDevice.getName(), actionData.exerciseCount, adapter);
                    break;
                //挑战赛动作
                case 2:
                    mRepo.initExerciseChallenge(mCurrentActionId, mBleDevice.getName(), actionData.exerciseCount, actionData.challengeId, adapter);
                    break;
            }
        } else {
            if (sOnActionListener != null) {
                sOnActionListener.onFailure("设备未连接或动作数据为空");
            }
        }

    }

    private void startNotify() {
        // Allows one subscription at a time; a stream still live, for example one paused between
        // actions, is reused.
        if (mNotifyDisposable != null && !mNotifyDisposable.isDisposed()) {
            return;
        }
        BleNotifyObservable observable = new BleNotifyObservable(mBleDevice);
        // Subscribes on the main thread and processes on the io scheduler, so onNext writes the
        // file and the socket off the main thread.
        observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .takeWhile(new Predicate<byte[]>() {
                    @Override
                    public boolean test(byte[] bytes) throws Exception {
                        return mState == ServiceState.NOTIFYING || mState == ServiceState.NOTIFYING_PAUSE;
                    }
                })
                .filter(new Predicate<byte[]>() {
                    @Override
                    public boolean test(byte[] bytes) throws Exception {
                        // Only 15-byte packets are used; any other length is dropped silently.
                        return mState == ServiceState.NOTIFYING && bytes != null && bytes.length == 15;
                    }
                })
                .map(new Function<byte[], byte[]>() {
                    @Override
                    public byte[] apply(byte[] bytes) throws Exception {
                        // Keeps bytes 2 through 13, twelve bytes, dropping the first two and the
                        // last one.
                        return Arrays.copyOfRange(bytes, 2, 14);
                    }
                })
                .map(new Function<byte[], String>() {
                    @Override
                    public String apply(byte[] bytes) throws Exception {
                        String time = mSimpleDateFormat.format(new Date());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(time);
                        stringBuilder.append(mCurrentActionId);
                        stringBuilder.append(",");
                        short temp;
                        // Each pair is read as a big-endian signed 16-bit value: bytes 0x01,0x2C
                        // give 300, and 0xFF,0xFE give -2. The line becomes the time, the action
                        // id, then six comma-separated values.
                        for (int i = 0; i < bytes.length; i += 2) {
                            temp = (short) (bytes[i] & 0xFF);
                            temp = (short) (temp << 8 | bytes[i + 1] & 0xFF);
                            stringBuilder.append(temp);
                            stringBuilder.append(",");
                        }
                        // Removes the trailing comma left after the last value.
                        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                        return stringBuilder.toString();
                    }
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mNotifyDisposable = d;
                        // Subscribing is what moves the state to NOTIFYING, so packets pass from
                        // the first emission; foreground status lasts until stopNotify.
                        mState = ServiceState.NOTIFYING;
                        startForeground(NOTIFICATION_ID, mNotification);
                    }

                    @Override
                    public void onNext(String s) {
                        // Each line is stored locally and sent to the socket, whose reply brings
                        // the count back through onSuccess.
                        mCsvTools.save(s);
                        mSocketService.send(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error and normal completion both end notification the same way; the
                        // listener is told of an error.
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

    /**
     * bindService is asynchronous; the stream starts in onServiceConnected.
     */
    private void doBindService() {
        if (mSocketService == null) {
            Intent intent = new Intent(this, NvSocketService.class);
            bindService(intent, mSocketConnection, BIND_AUTO_CREATE);
        }
    }

    private void doUnbindService() {
        // Unbinds only after a completed binding, and clears the handle so the next action binds
        // again.
        if (mSocketConnection != null && mSocketService != null) {
            unbindService(mSocketConnection);
            mSocketService = null;
        }
    }

    private void rxUploadCsv() {
        // Seconds since the action began: 42300 ms gives 42.3. It is computed per call, so a retry
        // made 6 s later reports about 6 s more.
        final double duration = (double) (System.currentTimeMillis() - mStartTime) / 1000;
        // A new upload cancels one still in flight, so during retries only the latest request
        // answers.
        if (mUploadDisposable != null && !mUploadDisposable.isDisposed()) {
            mUploadDisposable.dispose();
            mUploadDisposable = null;
        }
        // Uploads the CSV file with the ids from initAction and the target count.
        mRepo.rxUploadCsvAndBind(mExerciseDataId, mScoreDataId, mCurrentActionData.challengeId, mCurrentActionCountMax, duration, mFilePath)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mUploadDisposable = disposable;
                        // For the last action, onActionDone fires as soon as the first upload
                        // subscribes, before its result is known. Retries do not fire it again.
                        if (mUploadRetryDisposable == null && mCurrentAction + 1 >= mDataArrayList.size()) {
                            if (sOnActionListener != null) {
                                sOnActionListener.onActionDone();
                            }
                        }
                    }
                })
                .subscribe(new HttpObserver<>(new AbsDataLoadAdapter<ActionDataSaveResult>() {
                    @Override
                    public void onFailed(String code, String message) {
                        //返回400或404时，每3秒重新上传一次，最多3次
                        if ("400".equals(code) || "404".equals(code)) {
                            // Failures from the retries themselves, the last one included, start
                            // no second retry chain: each action gets one.
                            if (mUploadRetryDisposable != null) {
                                reportLastRetryFailure();
                                return;
                            }
                            // Ticks at 0, 3 and 6 s, on the main thread that the upload and its
                            // listener use. Completion follows right after the third tick.
                            mUploadRetryDisposable = Flowable.interval(0, 3, TimeUnit.SECONDS).take(3)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(Long aLong) throws Exception {
                                            rxUploadCsv();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            if (sOnActionListener != null){
                                                sOnActionListener.onFailure("数据上传失败");
                                            }
                                        }
                                    }, new Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // The answer of the last retry decides the outcome, see onFailed.
                                        }
                                    });
                        } else {
                            // Other codes get the adapter's default handling; the listener hears
                            // of the failure only when it answers a finished retry chain.
                            super.onFailed(code, message);
                            reportLastRetryFailure();
                        }
                    }

                    @Override
                    public void onNoConnection() {
                        super.onNoConnection();
                        // A missing connection is reported to the listener under the same rule as
                        // other non-retry codes.
                        reportLastRetryFailure();
                    }

                    /**
                     * Once the three ticks are done, a failure is the last retry's: it decides the
                     * outcome.
                     */
                    private void reportLastRetryFailure() {
                        if (mUploadRetryDisposable != null && mUploadRetryDisposable.isDisposed() && sOnActionListener != null) {
                            sOnActionListener.onFailure("数据上传失败");
                        }
                    }

                    @Override
                    public void onLoadSucceed(ActionDataSaveResult data) {
                        // A success during the retry chain stops the remaining ticks, so no later
                        // upload repeats the accepted one.
                        if (mUploadRetryDisposable != null && !mUploadRetryDisposable.isDisposed()) {
                            mUploadRetryDisposable.dispose();
                            mUploadRetryDisposable = null;
                        }
                        // Only the accepted upload counts, so a retried action counts once.
                        mTotalTime += (int) Math.ceil(duration);
                        mTotalCount += mCurrentActionCountMax;
                        mTotalPoint += data.getPoints();
                        mTotalConsume += data.getConsumeEnergy();
                        // The last action ends the session: totals are reported and the stream is
                        // stopped. Otherwise the listener is told and the index advances for the
                        // next NEXT_ACTION.
                        if (mCurrentAction + 1 >= mDataArrayList.size()) {
                            if (sOnActionListener != null) {
                                sOnActionListener.onFinish(mTotalTime, mTotalCount, mTotalConsume, mTotalPoint);
                            }
                            stopNotify(false);
                        } else {
                            if (sOnActionListener != null) {
                                sOnActionListener.onActionComplete(
                                        (int) duration, mCurrentActionCountMax, data.getConsumeEnergy(), data.getPoints(), mCurrentAction
                                );
                            }
                            mCurrentAction += 1;
                        }
                    }
                }));
    }

    private void whenActionComplete() {
        // Pausing drops packets but keeps the stream subscribed during the upload. The CSV is
        // closed before uploading so the file is complete.
        mState = ServiceState.NOTIFYING_PAUSE;
        closeCsv();
        mSocketService.close();
        rxUploadCsv();

    }

    private void closeCsv() {
        mCsvTools.close();
    }

    /**
     * andDisconnect is true only for a DISCONNECT event. The order is: dispose the subscription,
     * optionally disconnect, stop BLE notification, leave the foreground, unbind the socket, close
     * the CSV.
     */
    private void stopNotify(boolean andDisconnect) {
        if (mState != ServiceState.NOTIFYING && mState != ServiceState.NOTIFYING_PAUSE) {
            return;
        }
        if (mNotifyDisposable != null && !mNotifyDisposable.isDisposed()) {
            mNotifyDisposable.dispose();
            mNotifyDisposable = null;
        }
        if (andDisconnect) {
            disconnect();
        }
        stopBleNotify();
        stopForeground(true);
        doUnbindService();
        closeCsv();
    }

    private void stopBleNotify() {
        // Without a device nothing is stopped and mState is left unchanged.
        if (mBleDevice != null) {
            mBleManager.stopNotify(mBleDevice, "0000180d-0000-1000-8000-00805f9b34fb", "00002a37-0000-1000-8000-00805f9b34fb");
            mState = ServiceState.NOTIFY_STOPPED;
        }
    }

    private void disconnect() {
        // The state is set before the manager call; stopBleNotify then overwrites it with
        // NOTIFY_STOPPED.
        mState = ServiceState.DISCONNECTED;
        mBleManager.disconnect(mBleDevice);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only through intents; binding is not offered.
        return null;
    }

    @Override
    public void onDestroy() {
        // Stops the stream and cancels any pending upload and retries. It then emits DESTROY and
        // detaches the socket listener so no callbacks reach a destroyed service.
        stopNotify(false);
        if (mUploadRetryDisposable != null) {
            mUploadRetryDisposable.dispose();
        }
        if (mUploadDisposable != null) {
            mUploadDisposable.dispose();
        }
        mPublishSubject.onNext(LifecycleEvent.DESTROY);
        NvSocketService.setOnResponseListener(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
