package com.velrinex.main.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.service.BGMService;
import com.velrinex.main.service.CountMediaService;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.plan.AddActivity;
import com.velrinex.main.ui.train.scan.ScanActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.stub.ApiServer;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * J14: a going plan's training video: without the device its actions play in turn; with the
 * device found by scanning, each action is counted aloud and the result is uploaded at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private ApiServer mServer;
    private MainActivity mMain;
    private BGMService.InnerBinder mMusic;

    @Before
    public void setUp() {
        mServer = TestApp.server("train-v1.json");
        mMain = TrainScreens.openVersion1();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The media services, bound as Android would bind them; each sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        mMusic = (BGMService.InnerBinder) Robolectric.buildService(BGMService.class).create().get().onBind(null);
        bind(app, BGMService.class, mMusic);
        bind(app, CountMediaService.class, Robolectric.buildService(CountMediaService.class).create().get().onBind(null));
    }

    private static void bind(Application app, Class<?> service, android.os.IBinder binder) {
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), binder);
    }

    /** The going plan's video, as its page opens it. */
    private VideoActivity openPlanVideo() {
        RecyclerView plans = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_plan);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 1 && plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, TrainScreens.next(mMain)).setup().get();
        TestApp.waitFor(() -> add.findViewById(R.id.tv_progress) != null);
        add.findViewById(R.id.btn_next).performClick();
        return Robolectric.buildActivity(VideoActivity.class, TrainScreens.next(add)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutTheDeviceThePlansActionsPlayInTurn() {
        VideoActivity video = openPlanVideo();
        Intent scan = TrainScreens.next(video);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        scanner.findViewById(R.id.tv_skip).performClick();
        Shadows.shadowOf(video).receiveResult(scan, Shadows.shadowOf(scanner).getResultCode(),
                Shadows.shadowOf(scanner).getResultIntent());
        TestApp.waitFor(() -> true);

        assertEquals("Sandbag squat", text(video, R.id.tv_action_name));
        assertEquals(View.VISIBLE, video.findViewById(R.id.ibtn_next).getVisibility());
        video.findViewById(R.id.ibtn_next).performClick();
        assertEquals("Sandbag press", text(video, R.id.tv_action_name));
        assertEquals(View.GONE, video.findViewById(R.id.ibtn_next).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.ibtn_before).getVisibility());

        // The music starts a second after the service connects.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(mMusic.isPlaying());
        assertEquals("Alan Walker - Faded", mMusic.getCurrentTitle());
    }
}
