package com.velrinex.main.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.service.BGMService;
import com.velrinex.main.service.BleConnectionService;
import com.velrinex.main.service.BleService;
import com.velrinex.main.service.CountMediaService;
import com.velrinex.main.service.NvSocketService;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.train.plan.ResultActivity;
import com.velrinex.main.ui.train.scan.ScanActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.dialog.DeviceDialog;
import com.velrinex.stub.ApiServer;
import com.velrinex.stub.CountSocketServer;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The BLE training device. The scan screen finds the stand-in device and connects it, the
 * training screen receives the counts that the counting socket answers for the device's frames,
 * the frames are saved to CSV and uploaded; Settings binds and unbinds the device. Android starts
 * no service under Robolectric, so the test does what the system would: it runs each service the
 * app starts, one instance per class, and hands out the binders of the services the app binds.
 */
@RunWith(RobolectricTestRunner.class)
public class BleTrainingTest {
    private static final String MAC = "C4:7F:51:00:00:01";
    private static final byte[] FRAME = {(byte) 0xAA, 0x01, 0x01, 0x02, (byte) 0xFF, 0x38, 0x00, 0x00, 0x00, 0x05,
            0x7F, (byte) 0xFF, (byte) 0x80, 0x00, 0x55};

    private Application mApp;
    private ApiServer mServer;
    private CountSocketServer mSocket;
    private final Map<String, ServiceController<? extends Service>> mServices = new HashMap<>();
    private final List<ActivityController<?>> mActivities = new ArrayList<>();
    private int mStartId;
    private Intent mScanRequest;

    @Before
    public void setUp() throws Exception {
        mServer = TestApp.server("ble.json");
        mApp = RuntimeEnvironment.getApplication();
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        mSocket = CountSocketServer.begin();
        StorageUtils.put("URL", mSocket.url());
        BleManager.resetSimulation();
        BleManager.addSimulatedDevice("Bag-7", MAC);
        Shadows.shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The counting voice and the music are sound files the host plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        bindable(NvSocketService.class);
        bindable(BGMService.class);
        bindable(CountMediaService.class);
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> activity : mActivities) {
            activity.pause().stop().destroy();
        }
        for (ServiceController<? extends Service> service : mServices.values()) {
            service.destroy();
        }
        TestApp.waitFor(() -> BleConnectionService.getBleDevice() == null);
        BleManager.resetSimulation();
        mSocket.shutdown();
    }

    @Test
    public void trainingCountsTheDeviceFramesAndUploadsThem() {
        mSocket.feedCounts(1, 2, 3);
        VideoActivity video = startTraining();
        BleManager.feedNotify(MAC, FRAME);
        // A frame of another length is no reading: it is neither sent nor saved.
        BleManager.feedNotify(MAC, new byte[14]);
        BleManager.feedNotify(MAC, FRAME);
        TestApp.waitFor(() -> "2/3".equals(text(video, R.id.tv_action_count)));
        BleManager.feedNotify(MAC, FRAME);

        Intent result = waitForStarted(video);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("3/3", text(video, R.id.tv_action_count));
        // 3 counts of an exercise worth 2.0 each, and 1 + 3 / 10 points.
        assertEquals("6", result.getStringExtra("CONSUME"));
        assertEquals("1", result.getStringExtra("POINT"));

        List<String> lines = mSocket.received();
        assertEquals(3, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches("\\d\\d:\\d\\d:\\d\\d,e1,258,-200,0,5,32767,-32768"));
        JsonArray saved = mServer.collection("consumes");
        String path = saved.get(saved.size() - 1).getAsJsonObject().get("filePath").getAsString();
        String csv = new String(mServer.file(path.substring(path.lastIndexOf('/') + 1)), StandardCharsets.UTF_8);
        String[] rows = csv.split("\n");
        assertEquals(3, rows.length);
        assertTrue(rows[2], rows[2].matches(
                "\"\\d\\d:\\d\\d:\\d\\d\",\"e1\",\"258\",\"-200\",\"0\",\"5\",\"32767\",\"-32768\""));
    }

    @Test
    public void settingsBindsTheConnectedDeviceAndUnbindsIt() {
        Activity config = launch(new Intent(mApp, ConfigActivity.class));
        config.findViewById(R.id.tv_device).performClick();
        Activity device = launch(Shadows.shadowOf(config).getNextStartedActivity());
        assertTrue(TestApp.texts(device).contains("尚未绑定设备"));

        device.findViewById(R.id.cl_bind).performClick();
        connectThroughScan(device);
        assertTrue(TestApp.texts(device).containsAll(Arrays.asList("已绑定设备", "Bag-7", "更换设备", "解绑")));
        assertEquals(MAC, StorageUtils.getString("BOUND_DEVICE_MAC"));

        device.findViewById(R.id.tv_right).performClick();
        TestApp.press("确定");
        runStartedServices();
        assertNull(BleConnectionService.getBleDevice());
        assertTrue(TestApp.texts(device).contains("尚未绑定设备"));
        assertEquals("", StorageUtils.getString("BOUND_DEVICE_MAC"));
    }

    @Test
    public void bluetoothTurnedOffEndsTheTrainingAndAsksForTheDeviceAgain() {
        mSocket.feedCounts(1);
        VideoActivity video = startTraining();
        mApp.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        TestApp.waitFor(() -> Shadows.shadowOf(mApp).peekNextStartedService() != null);
        runStartedServices();

        assertNull(BleConnectionService.getBleDevice());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(texts(alert.getWindow().getDecorView()).contains("蓝牙已断开连接"));
        // The device's frames no longer reach the counting socket.
        BleManager.feedNotify(MAC, FRAME);
        TestApp.waitFor(() -> true);
        assertEquals(0, mSocket.received().size());

        TestApp.press("确定");
        assertEquals(ScanActivity.class.getName(),
                Shadows.shadowOf(video).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aLostConnectionEndsTheTraining() {
        startTraining();
        BleManager.removeSimulatedDevice(MAC);
        TestApp.waitFor(() -> BleConnectionService.getBleDevice() == null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("蓝牙已断开连接"));
        assertTrue(Shadows.shadowOf(serviceOf(BleService.class)).isForegroundStopped());
    }

    @Test
    public void framesWhileTheTrainingIsPausedAreDropped() {
        mSocket.feedCounts(1);
        VideoActivity video = startTraining();
        // The music starts a second after the device connects.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        video.findViewById(R.id.ib_pause).performClick();
        runStartedServices();
        BleManager.feedNotify(MAC, FRAME);
        // The frame passes the gate on a worker thread: it must meet the pause, not the resume.
        quiet(300);
        video.findViewById(R.id.ll_resume).performClick();
        runStartedServices();
        BleManager.feedNotify(MAC, FRAME);
        TestApp.waitFor(() -> "1/3".equals(text(video, R.id.tv_action_count)));
        assertEquals(1, mSocket.received().size());
    }

    @Test
    public void aCountFailureIsShownOnceUntilTheCountMovesOn() {
        mSocket.feedFailure("出拳太轻");
        mSocket.feedFailure("出拳太轻");
        mSocket.feedCounts(1);
        VideoActivity video = startTraining();
        BleManager.feedNotify(MAC, FRAME);
        TestApp.waitFor(() -> "出拳太轻".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        BleManager.feedNotify(MAC, FRAME);
        BleManager.feedNotify(MAC, FRAME);
        TestApp.waitFor(() -> "1/3".equals(text(video, R.id.tv_action_count)));
        assertEquals(3, mSocket.received().size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBoundDeviceConnectsWithoutBeingPicked() {
        StorageUtils.put("BOUND_DEVICE_NAME", "Bag-7");
        StorageUtils.put("BOUND_DEVICE_MAC", MAC);
        BleManager.addSimulatedDevice("Bag-8", "C4:7F:51:00:00:02");
        VideoActivity video = openTraining();
        Activity scan = openScan(video);
        scan.findViewById(R.id.btn_scan).performClick();
        TestApp.waitFor(() -> Shadows.shadowOf(mApp).peekNextStartedService() != null);
        assertEquals("设备已绑定,自动连接", ShadowToast.getTextOfLatestToast());
        runStartedServices();
        returnFromScan(video, scan);
        assertEquals(MAC, BleConnectionService.getBleDevice().getMac());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DeviceDialog));
    }

    @Test
    public void scanningWithBluetoothOffAsksAndroidToTurnItOn() {
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity scan = openScan(openTraining());
        scan.findViewById(R.id.btn_scan).performClick();
        TestApp.waitFor(() -> Shadows.shadowOf(mApp).peekNextStartedService() != null);
        assertEquals("请打开蓝牙", ShadowToast.getTextOfLatestToast());
        runStartedServices();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, Shadows.shadowOf(mApp).getNextStartedActivity().getAction());
    }

    @Test
    public void aDeviceGoneBeforeItConnectsFailsTheConnection() {
        Activity scan = openScan(openTraining());
        scan.findViewById(R.id.btn_scan).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceDialog
                && list().getChildCount() == 1);
        list().getChildAt(0).performClick();
        BleManager.removeSimulatedDevice(MAC);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        runStartedServices();
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        assertNull(BleConnectionService.getBleDevice());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void anUploadRefusedOnceSucceedsOnItsRetry() throws InterruptedException {
        mSocket.feedCounts(1, 2, 3);
        VideoActivity video = startTraining();
        JsonObject init = mServer.collection("exerciseInits").remove(0).getAsJsonObject();
        int requests = mServer.requestCount();
        for (int i = 0; i < 3; i++) {
            BleManager.feedNotify(MAC, FRAME);
        }
        // Once the first try's binding is refused, the server knows the training again.
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10_000;
        while (mServer.requestCount() - requests < 2 && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                Thread.sleep(5);
            } else {
                main.runOneTask();
            }
        }
        mServer.collection("exerciseInits").add(init);
        Intent result = waitForStarted(video);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The action counts once: its started seconds, of which the server keeps the whole ones.
        int time = Integer.parseInt(result.getStringExtra(ResultActivity.KEY_ACTION_TIME));
        int kept = mServer.collection("consumes").get(0).getAsJsonObject().get("sportsTime").getAsInt();
        assertTrue(time + " counted, " + kept + " kept", time == kept || time == kept + 1);
    }

    @Test
    public void anUploadAcceptedOnItsLastRetryIsNotReportedFailed() {
        mSocket.feedCounts(1, 2, 3);
        VideoActivity video = startTraining();
        JsonObject init = mServer.collection("exerciseInits").remove(0).getAsJsonObject();
        int requests = mServer.requestCount();
        for (int i = 0; i < 3; i++) {
            BleManager.feedNotify(MAC, FRAME);
        }
        // The first try and two retries are refused; the last retry comes 3 s after the second.
        TestApp.waitFor(() -> mServer.requestCount() - requests == 6);
        quiet(500);
        mServer.collection("exerciseInits").add(init);
        Intent result = waitForStarted(video);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(ShadowToast.showedToast("数据上传失败"));
    }

    @Test
    public void anUploadTheServerRefusesIsRetriedThenReported() {
        mSocket.feedCounts(1, 2, 3);
        VideoActivity video = startTraining();
        // The server forgets the training that the device's data belongs to.
        mServer.collection("exerciseInits").remove(0);
        int requests = mServer.requestCount();
        for (int i = 0; i < 3; i++) {
            BleManager.feedNotify(MAC, FRAME);
        }
        // Three tries, 3 s apart, before the failure is told.
        TestApp.waitFor(() -> "数据上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Each try uploads the file, then binds it to the training.
        TestApp.waitFor(() -> mServer.requestCount() - requests == 8);
        quiet(1000);
        assertEquals(8, mServer.requestCount() - requests);
        assertNull(Shadows.shadowOf(video).getNextStartedActivity());
        assertEquals(0, mServer.collection("consumes").size());
    }

    /** Opens a 3-count training of e1 as the action list does, and connects the device. */
    private VideoActivity startTraining() {
        VideoActivity video = openTraining();
        connectThroughScan(video);
        runStartedServices();
        TestApp.waitFor(() -> mSocket.getConnections().size() == 1
                && Shadows.shadowOf(serviceOf(BleService.class)).getLastForegroundNotification() != null);
        return video;
    }

    /** The training screen, which has opened the scan screen since no device is connected. */
    private VideoActivity openTraining() {
        Activity host = launch(new Intent(mApp, Activity.class));
        VideoActivity.startSingleAction(host, "e1", "Jab", 3, "", "");
        return (VideoActivity) launch(Shadows.shadowOf(host).getNextStartedActivity());
    }

    /** The caller has opened the scan screen: scans, picks the device, connects it and returns. */
    private void connectThroughScan(Activity caller) {
        Activity scan = openScan(caller);
        scan.findViewById(R.id.btn_scan).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeviceDialog
                && list().getChildCount() == 1);
        list().getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        runStartedServices();
        returnFromScan(caller, scan);
    }

    private Activity openScan(Activity caller) {
        mScanRequest = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(caller).getNextStartedActivity();
        return launch(mScanRequest);
    }

    private void returnFromScan(Activity caller, Activity scan) {
        TestApp.waitFor(scan::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(scan);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertFalse(shadow.getResultIntent().getBooleanExtra(ScanActivity.RET_IS_SKIP, true));
        Shadows.shadowOf(caller).receiveResult(mScanRequest, shadow.getResultCode(), shadow.getResultIntent());
        TestApp.waitFor(() -> true);
    }

    private static RecyclerView list() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_device);
    }

    private Activity launch(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        mActivities.add(controller);
        return controller.setup().get();
    }

    /** Lets the app bind the service: its binder is handed to whoever binds it. */
    private void bindable(Class<? extends Service> type) {
        Intent intent = new Intent(mApp, type);
        Service service = serviceOf(type);
        Shadows.shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(mApp, type), service.onBind(intent));
    }

    private Service serviceOf(Class<? extends Service> type) {
        ServiceController<? extends Service> controller = mServices.get(type.getName());
        if (controller == null) {
            controller = Robolectric.buildService(type).create();
            mServices.put(type.getName(), controller);
        }
        return controller.get();
    }

    /** Runs each command the app sent to a service, as Android would. */
    private void runStartedServices() {
        Intent intent;
        while ((intent = Shadows.shadowOf(mApp).getNextStartedService()) != null) {
            try {
                serviceOf(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            mServices.get(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, ++mStartId);
        }
        TestApp.waitFor(() -> true);
    }

    /** Runs the app for a while, however it goes. */
    private static void quiet(long millis) {
        long end = System.currentTimeMillis() + millis;
        TestApp.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static Intent waitForStarted(Activity activity) {
        Intent[] started = new Intent[1];
        TestApp.waitFor(() -> (started[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

}
