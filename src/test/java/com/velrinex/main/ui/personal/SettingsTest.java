/*
 * Robolectric tests for the settings screen reached from the personal tab, and for the cached
 * video list. Each seeds a server from personal.json and signs in, drives a screen by taps and
 * typed text, then checks the outcome on screen, through toasts, finishing and started intents or
 * services, and in what was stored: the server's collections, StorageUtils values, files in the
 * action video directory and the default Realm. The video test writes its own file and Realm
 * record first, since the list depends on both.
 */
package com.velrinex.main.ui.personal;

import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.personal.PersonalTab.click;
import static com.velrinex.main.ui.personal.PersonalTab.confirm;
import static com.velrinex.main.ui.personal.PersonalTab.next;
import static com.velrinex.main.ui.personal.PersonalTab.row;
import static com.velrinex.main.ui.personal.PersonalTab.text;
import static com.velrinex.main.ui.personal.PersonalTab.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.danikula.videocache.file.Md5FileNameGenerator;
import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.datebase.ActionVideo;
import com.velrinex.main.service.UpgradeService;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.config.FeedbackActivity;
import com.velrinex.main.ui.personal.config.VideoCacheActivity;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.ui.user.RegisterActivity;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen's feedback, password change, update check and logging out, and the
 * cached videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The current test's server, read for stored feedback and sent SMS codes.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("personal.json");
        PersonalTab.signIn();
    }

    /**
     * Sets the text directly, without key events; the screens read their fields when a button is
     * tapped.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void feedbackIsSentAndKeptButNotWhenEmpty() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_feedback);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // Sending with the content field empty only shows a toast and keeps the screen open.
        click(feedback, R.id.tv_right);
        TestApp.waitFor(() -> "说些什么吧".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_content, "More stretching videos, please.");
        click(feedback, R.id.tv_right);
        // Waiting for the screen to finish lets the send complete before the toast and the stored
        // feedback are checked.
        TestApp.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject kept = mServer.collection("feedbacks").get(0).getAsJsonObject();
        // The stored entry carries the typed text and the signed-in user's id, u1.
        assertEquals("More stretching videos, please.", kept.get("suggestion").getAsString());
        assertEquals("u1", kept.get("userId").getAsString());
    }

    @Test
    public void thePasswordChangedFromSettingsLogsIn() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_password);
        // RegisterActivity serves here as the password change form, as its heading shows.
        RegisterActivity change = next(settings, RegisterActivity.class);
        assertEquals("修改密码", text(change, R.id.tv_head));
        // The account's number is filled in and masked, keeping the first three and last four
        // digits: 13900000001 shows as 139****0001.
        assertEquals("139****0001", text(change, R.id.et_mobile));
        click(change, R.id.tv_code);
        // The code is read back from the server instead of being assumed, so the test types
        // exactly what the server issued.
        TestApp.waitFor(() -> "123456".equals(mServer.smsCode("13900000001")));
        type(change, R.id.et_verify, "123456");
        type(change, R.id.et_password, "changed9");
        click(change, R.id.btn_register);
        TestApp.waitFor(change::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());

        // Clearing the token drops the session without the logout flow, so the login below has to
        // succeed with the new password alone.
        StorageUtils.put("ACCESS_TOKEN", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, "13900000001");
        type(login, R.id.et_password, "changed9");
        click(login, R.id.btn_login);
        // Reaching MainActivity after the login shows the server accepted "changed9".
        assertEquals(MainActivity.class.getName(), PersonalTab.nextIntent(login).getComponent().getClassName());
    }

    @Test
    public void anUpdateCheckWithNothingNewerSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the installed versionName to 1.0 so the update check compares from that version;
        // the test expects nothing newer.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .versionName = "1.0";
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_upgrade);
        // The tap only starts UpgradeService; Robolectric does not run started services, so the
        // service is built from the same intent and given one start command with no flags and
        // start id 1.
        Intent check = Shadows.shadowOf(settings).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), check.getComponent().getClassName());
        ServiceController<UpgradeService> service = Robolectric.buildService(UpgradeService.class, check)
                .create().startCommand(0, 1);
        // The service stopping itself marks the end of the check.
        TestApp.waitFor(() -> Shadows.shadowOf(service.get()).isStoppedBySelf());
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        // With nothing newer, no other screen is started.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loggingOutForgetsTheAccountAndOpensTheLogin() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.btn_logout);
        // Logging out asks first; confirm presses the dialog's confirm button.
        confirm();
        assertEquals(LoginActivity.class.getName(), PersonalTab.nextIntent(settings).getComponent().getClassName());
        // Logging out leaves the token and the user id as empty strings.
        assertEquals("", StorageUtils.getString("ACCESS_TOKEN"));
        assertEquals("", StorageUtils.getString("USER_ID"));
    }

    @Test
    public void aCachedVideoIsListedAndDeleted() throws Exception {
        // What the plan screen's download leaves: the file under its URL's name, and its record.
        String url = mServer.url() + "files/e1.mp4";
        // Generating the name from the same URL with the same generator gives the file name the
        // cache screen expects.
        String name = new Md5FileNameGenerator().generate(url);
        File file = new File(CacheUtils.getActionVideoDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        File unknown = new File(CacheUtils.getActionVideoDir(), "unknown.mp4");
        // A second file, with no Realm record, checks that the list comes from the records and not
        // from the directory listing.
        Files.write(unknown.toPath(), new byte[]{4});
        // The default Realm instance stays open for the checks after the delete and is closed at
        // the end.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            // The store outlives a test: only this test's video is kept.
            r.where(ActionVideo.class).findAll().deleteAllFromRealm();
            ActionVideo video = new ActionVideo();
            video.setActionId("e1");
            video.setActionName("Sandbag squat");
            video.setVideoUrl(url);
            video.setVideoCachedName(name);
            r.insertOrUpdate(video);
        });

        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.tv_my_cache).performClick();
        VideoCacheActivity cache = next(main, VideoCacheActivity.class);
        waitForRow(cache, "Sandbag squat");
        // A file the records don't know is not listed.
        assertEquals(1, ((RecyclerView) cache.findViewById(R.id.rv_item)).getAdapter().getItemCount());
        // The first tap turns on edit mode, and the button's text changes to the delete label.
        click(cache, R.id.tv_right);
        assertEquals("删除", text(cache, R.id.tv_right));
        // A condition that is already true gives the mode change one pass of waitFor before the
        // second tap.
        TestApp.waitFor(() -> true);
        click(cache, R.id.tv_right);
        // Deleting with nothing selected only shows a toast.
        TestApp.waitFor(() -> "请至少选择一个视频".equals(ShadowToast.getTextOfLatestToast()));
        waitForRow(cache, "Sandbag squat").performClick();
        click(cache, R.id.tv_right);
        // After confirming, the dialog is gone and both the cached file and its Realm record are
        // removed.
        confirm();
        assertFalse(TestApp.dialogShows("是否删除?"));
        assertFalse(file.exists());
        assertTrue(realm.where(ActionVideo.class).findAll().isEmpty());
        TestApp.waitFor(() -> row(cache.getWindow().getDecorView(), "Sandbag squat") == null);
        // After the delete the button shows its edit label again.
        assertEquals("编辑", text(cache, R.id.tv_right));
        // delete returning true proves the unknown file survived the screen's delete; the test
        // removes it itself so it does not remain in the directory.
        assertTrue(unknown.delete());
        realm.close();
    }
}
