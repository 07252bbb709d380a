/*
 * A going plan's video is opened from the tab's plan row, through the plan page's next button, and
 * the video then starts the scan screen straight away. The test either skips the scan or picks a
 * device, then returns the scan's result to the video by hand. setUp builds the background-music
 * and count-voice services and registers their binders for the app's bind requests, so the tests
 * can read what those services play. Device tests also start a CountSocketServer, point the app at
 * it, add a device to BleManager, and pump the app's started-service intents through
 * deliverServiceCommands while waiting. tearDown undoes the device setup only when a test made it.
 */
package com.velrinex.main.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.velrinex.main.service.BGMService;
import com.velrinex.main.service.NvSocketService;
import com.velrinex.main.ui.train.plan.ResultActivity;
import com.velrinex.main.util.BleUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.CountSocketServer;
import com.velrinex.main.service.CountMediaService;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.plan.AddActivity;
import com.velrinex.main.ui.train.challenge.result.UncompletedActivity;
import com.velrinex.main.ui.train.scan.ScanActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.stub.ApiServer;

import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A going plan's training video: without the device its actions play in turn; with the
 * device found by scanning, each action is counted aloud and the result is uploaded at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private ApiServer mServer;
    private MainActivity mMain;
    /**
     * Held so tests can ask the music service what it plays without going through the video
     * screen.
     */
    private BGMService.InnerBinder mMusic;
    /**
     * Held so the device tests can check that a count is spoken.
     */
    private CountMediaService.InnerBinder mCountVoice;

    @Before
    public void setUp() {
        // Set up before the main screen is built so its first requests are answered from this
        // data.
        mServer = TestApp.server("train-v1.json");
        mMain = TrainScreens.openVersion1();
        Application app = RuntimeEnvironment.getApplication();
        // Granted so scanning, which is started from the video, is not stopped by a missing
        // location permission.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The media services, bound as Android would bind them; each sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The service is created and its binder taken directly; the cast relies on onBind
        // returning the service's InnerBinder.
        mMusic = (BGMService.InnerBinder) Robolectric.buildService(BGMService.class).create().get().onBind(null);
        // Registering the binder makes the app's bindService for this service connect to this
        // instance, whose state the tests then read.
        bind(app, BGMService.class, mMusic);
        mCountVoice = (CountMediaService.InnerBinder) Robolectric.buildService(CountMediaService.class).create().get().onBind(null);
        bind(app, CountMediaService.class, mCountVoice);
    }

    private static void bind(Application app, Class<?> service, android.os.IBinder binder) {
        // The mapping is keyed by an intent for the service class, so it only answers bind
        // requests that name that same class.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), binder);
    }

    /** The going plan's video, as its page opens it. */
    private VideoActivity openPlanVideo() {
        RecyclerView plans = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_plan);
        // Waits for the row's view holder as well as the count, since clicking needs a laid-out
        // row, not just an adapter item.
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 1 && plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The plan page is built from the intent the row click started.
        AddActivity add = Robolectric.buildActivity(AddActivity.class, TrainScreens.next(mMain)).setup().get();
        // The progress view appearing is taken as the sign that the plan page has loaded before
        // next is pressed.
        TestApp.waitFor(() -> add.findViewById(R.id.tv_progress) != null);
        add.findViewById(R.id.btn_next).performClick();
        // Built from the intent the plan page's next button started.
        return Robolectric.buildActivity(VideoActivity.class, TrainScreens.next(add)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutTheDeviceThePlansActionsPlayInTurn() {
        VideoActivity video = openPlanVideo();
        // Opening the video starts the scan screen at once, so its intent is the next one queued
        // on the video.
        Intent scan = TrainScreens.next(video);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.findViewById(R.id.tv_skip).performClick();
        // Hands the scan screen's result code and data to the video as if it had returned from the
        // scan.
        Shadows.shadowOf(video).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        // The condition holds at once, so this is one pass of TestApp.waitFor, used only for the
        // work it runs before its check.
        TestApp.waitFor(() -> true);

        assertEquals("Sandbag squat", text(video, R.id.tv_action_name));
        // The plan has two actions: on the first only next is shown; on the second next hides and
        // before shows.
        assertEquals(View.VISIBLE, video.findViewById(R.id.ibtn_next).getVisibility());
        video.findViewById(R.id.ibtn_next).performClick();
        assertEquals("Sandbag press", text(video, R.id.tv_action_name));
        assertEquals(View.GONE, video.findViewById(R.id.ibtn_next).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ibtn_before).getVisibility());

        // The music starts a second after the service connects.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(mMusic.isPlaying());
        // The music starts on the first of three tracks, in next order Faded, Intro, Windfall.
        assertEquals("Alan Walker - Faded", mMusic.getCurrentTitle());
        // The music dialog pauses the video and moves through the tracks.
        video.findViewById(R.id.ibtn_music).performClick();
        TestApp.waitFor(() -> true);
        Dialog music = ShadowDialog.getLatestDialog();
        // The action info is hidden while the music dialog is open.
        assertEquals(View.GONE, video.findViewById(R.id.rl_action_info).getVisibility());
        music.findViewById(R.id.ib_bgm_next).performClick();
        assertEquals("The Xx - Intro", ((TextView) music.findViewById(R.id.tv_bgm_current)).getText().toString());
        TestApp.waitFor(() -> true);
        music.findViewById(R.id.ib_bgm_previous).performClick();
        TestApp.waitFor(() -> true);
        music.findViewById(R.id.ib_bgm_previous).performClick();
        // From Intro, back twice gives Faded, then Windfall, the last track: going back from the
        // first wraps to the end.
        assertEquals("TheFatRat - Windfall", mMusic.getCurrentTitle());
        // Going on back goes round the tracks again.
        for (String title : new String[] {"The Xx - Intro", "Alan Walker - Faded", "TheFatRat - Windfall"}) {
            TestApp.waitFor(() -> true);
            music.findViewById(R.id.ib_bgm_previous).performClick();
            assertEquals(title, ((TextView) music.findViewById(R.id.tv_bgm_current)).getText().toString());
        }
    }

    @Test
    public void pausingBeforeTheMusicServiceConnectsShowsThePausePanel() {
        VideoActivity video = openPlanVideo();
        Intent scan = TrainScreens.next(video);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.findViewById(R.id.tv_skip).performClick();
        TestApp.waitFor(() -> true);
        // The result is handed over without waiting afterward, so the pause click below runs
        // before the music service has connected.
        Shadows.shadowOf(video).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        // The music service connects once the main thread is free again: the pause comes first.
        video.findViewById(R.id.ib_pause).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_pause).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.rl_action_info).getVisibility());
    }

    @Test
    public void aChallengeCannotSkipTheDeviceAndLeavingTheScanEndsTheVideo() {
        View banner = TrainScreens.tabView(mMain, R.id.rl_challenger);
        TestApp.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        TrainScreens.tabView(mMain, R.id.btn_accept_challenge).performClick();
        // Peeking leaves the intent queued, so TrainScreens.next below still returns the same
        // video intent.
        TestApp.waitFor(() -> Shadows.shadowOf(mMain).peekNextStartedActivity() != null);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, TrainScreens.next(mMain)).setup().get();
        Intent scan = TrainScreens.next(video);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // A challenge's scan has no skip, so leaving it is the only way out without a device.
        assertEquals(View.GONE, scanner.findViewById(R.id.tv_skip).getVisibility());
        scanner.findViewById(R.id.iv_back).performClick();
        // Back returns no data, so the video gets the scan's result code with a null intent and
        // finishes.
        Shadows.shadowOf(video).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(), null);
        assertTrue(video.isFinishing());
    }

    /**
     * One controller per service class, so every command for a service goes to the same created
     * instance, and onCreate runs once.
     */
    private final java.util.Map<Class<?>, org.robolectric.android.controller.ServiceController<?>> mRunning = new java.util.HashMap<>();

    /** Runs the commands the app sent to its services, as Android would deliver them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverServiceCommands() {
        Intent command;
        // Each call takes one queued startService intent off the application's queue, so the loop
        // runs every command sent so far, including ones sent while it runs.
        while ((command = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // The service class is found from the component the intent names.
                Class service = Class.forName(command.getComponent().getClassName());
                if (!mRunning.containsKey(service)) {
                    mRunning.put(service, Robolectric.buildService(service).create());
                }
                // Every command is delivered with flags 0 and start id 1.
                mRunning.get(service).withIntent(command).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                // An unknown class means the intent named a service not on the test class path,
                // and the test fails.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, delivering service commands, until the condition holds. */
    private void await(java.util.function.BooleanSupplier condition) {
        // Commands are delivered on every check, so work the app hands to a service can finish
        // while the test waits.
        TestApp.waitFor(() -> {
            deliverServiceCommands();
            return condition.getAsBoolean();
        });
    }

    /** Feeds one 15-byte device frame and, from the counting server, the count it adds up to. */
    private static void count(CountSocketServer counts, int count) {
        // The server's count is queued before the frame is fed, so it is ready when the frame's
        // data reaches the server.
        counts.feedCounts(count);
        BleManager.feedNotify(BAG, new byte[15]);
    }

    /**
     * The device's address; it must be the same where the device is added and where its frames are
     * fed.
     */
    private static final String BAG = "AA:BB:CC:DD:EE:01";

    private CountSocketServer mCounts;

    /** The counting server, and the training device, which scans find. */
    private void setUpDevice() throws InterruptedException {
        // Started per device test and stored in mCounts, which tearDown uses to tell whether there
        // is device setup to undo.
        mCounts = CountSocketServer.begin();
        // Points the app's counting socket at this server.
        StorageUtils.put("URL", mCounts.url());
        Application app = RuntimeEnvironment.getApplication();
        // The socket service is bound the same way as the media services, so the app connects to a
        // created instance.
        bind(app, NvSocketService.class, Robolectric.buildService(NvSocketService.class).create().get().onBind(null));
        BleManager.addSimulatedDevice("Bag01", BAG);
        // Bluetooth is turned on so the scan can run and find the added device.
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() throws InterruptedException {
        // Reset after every test, as only the upload test turns it on.
        ShareAction.setStandInShareGoesThrough(false);
        if (mCounts != null) {
            // Disconnecting first, then delivering the commands it sends, lets the app's services
            // act on the disconnect before the device is removed and the server shut down.
            BleUtils.disconnect(RuntimeEnvironment.getApplication());
            deliverServiceCommands();
            BleManager.resetSimulation();
            mCounts.shutdown();
        }
    }

    /** Scans from the screen the video opens, picks the device and hands the connection back. */
    private void connect(VideoActivity video) {
        Intent scan = TrainScreens.next(video);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.findViewById(R.id.btn_scan).performClick();
        // Waits for the device dialog that the scan button shows, and for it to be on screen.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog devices = ShadowDialog.getLatestDialog();
        RecyclerView found = devices.findViewById(R.id.rv_device);
        // Waits until the first found device has a bound row to click.
        TestApp.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.waitFor(() -> true);
        devices.findViewById(R.id.btn_confirm).performClick();
        // The scan screen only finishes once the connection is made, which may need service
        // commands, so await is used here rather than a plain wait.
        await(scanner::isFinishing);
        // Hands the scan's result code and data, which carry the chosen device, back to the video.
        Shadows.shadowOf(video).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
    }

    @Test
    public void withTheDeviceEachActionIsCountedAndTheResultUploaded() throws Exception {
        setUpDevice();
        CountSocketServer counts = mCounts;
        VideoActivity video = openPlanVideo();
        connect(video);

        // The first action starts once the server has set it up; each count is shown.
        await(() -> "Sandbag squat".equals(text(video, R.id.tv_action_name)) && counts.getConnections().size() == 1);
        count(counts, 1);
        await(() -> text(video, R.id.tv_action_count).startsWith("1"));
        // Each shown count is also spoken by the count-voice service.
        assertTrue(mCountVoice.isPlaying());
        // Done: its data goes up, and the rest before the next action can be skipped.
        await(() -> video.findViewById(R.id.fl_next).getVisibility() == View.VISIBLE);
        assertEquals("Sandbag press", text(video, R.id.tv_next_action_name));
        // Kept so the second action's socket can be told apart from the first.
        Object firstSocket = counts.getConnections().iterator().next();
        video.findViewById(R.id.tv_skip).performClick();
        // Each action counts on a new socket.
        await(() -> "Sandbag press".equals(text(video, R.id.tv_action_name)) && counts.getConnections().stream()
                .anyMatch(socket -> socket != firstSocket && socket.isOpen()));
        // Its first count is the squat's last one, and is shown all the same.
        count(counts, 1);
        await(() -> text(video, R.id.tv_action_count).startsWith("1"));
        // The second count completes the press, and the video then starts the result screen.
        count(counts, 2);
        await(() -> Shadows.shadowOf(video).peekNextStartedActivity() != null);

        Intent result = TrainScreens.next(video);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // 1 squat at 2 and 2 presses at 1; a point an action.
        assertEquals("4", result.getStringExtra(ResultActivity.KEY_CONSUME));
        // Two actions done, so two points.
        assertEquals("2", result.getStringExtra(ResultActivity.KEY_POINT));
        // Day two was the plan's last: the plan is finished.
        assertEquals("_02", mServer.collection("traineePrograms").get(0).getAsJsonObject().get("status").getAsString());
        // One record per action that was set up on the server: squat and press.
        assertEquals(2, mServer.collection("exerciseInits").size());

        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        // Makes the share go through, so the success toast appears.
        ShareAction.setStandInShareGoesThrough(true);
        shown.findViewById(R.id.tv_share).performClick();
        TestApp.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAcceptedChallengeIsCountedAndWaitsForTheOtherSide() throws Exception {
        setUpDevice();
        View banner = TrainScreens.tabView(mMain, R.id.rl_challenger);
        TestApp.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        TrainScreens.tabView(mMain, R.id.btn_accept_challenge).performClick();
        TestApp.waitFor(() -> Shadows.shadowOf(mMain).peekNextStartedActivity() != null);
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, TrainScreens.next(mMain)).setup().get();
        connect(video);

        await(() -> "Sandbag squat".equals(text(video, R.id.tv_action_name)) && mCounts.getConnections().size() == 1);
        // Counts 1 to 20 reach the challenge's 20 actions, which ends the challenge video.
        for (int i = 1; i <= 20; i++) {
            count(mCounts, i);
        }
        await(() -> Shadows.shadowOf(video).peekNextStartedActivity() != null);
        Intent done = TrainScreens.next(video);
        assertEquals(UncompletedActivity.class.getName(), done.getComponent().getClassName());
        JsonObject challenge = mServer.collection("challenges").get(0).getAsJsonObject();
        // The server records this side's 20 for the challenge.
        assertEquals(20, challenge.get("partyIdToTime").getAsInt());
        UncompletedActivity mine = Robolectric.buildActivity(UncompletedActivity.class, done).setup().get();
        // The waiting screen shows today's month and day in this pattern, formatted with
        // Locale.ROOT.
        assertEquals(new java.text.SimpleDateFormat("MM月dd日", java.util.Locale.ROOT).format(new java.util.Date()),
                text(mine, R.id.tv_date));
    }
}
