/*
 * Drives WeChat sign-in, account binding and sharing through the real screens against an ApiServer
 * seeded from sign-in-share.json. WeChat results depend on whether a profile with an open id is
 * handed to UMShareAPI. Without one, sign-in fails. With one, the app either finds a binding
 * already on the server or writes a new one to its platformBindings collection, which the tests
 * read back. tearDown clears that profile and the share switch on ShareAction.
 */
package com.velrinex.main.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;
import com.velrinex.main.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.explore.article.DetailActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.config.PlatformActivity;
import com.velrinex.main.util.ShareUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import java.util.Collections;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Third-party sign-in, platform binding and sharing. Without the platform app the sign-in and
 * share service fails and the app says so; with the profile or share result the run hands the
 * stand-in, the app's own success paths run.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndShareTest {

    private ApiServer mServer;

    @Before
    public void setUp() {
        // Each test gets a fresh server from this fixture; the binding tests read and change its
        // platformBindings collection directly.
        mServer = TestApp.server("sign-in-share.json");
        TestApp.grantStartPermissions();
        StorageUtils.put("NEED_GUIDE", false);
    }

    @After
    public void tearDown() {
        // Both settings are set through static calls, so they are reset after every test;
        // otherwise a test that sets them would change the outcome of the next one.
        UMShareAPI.setStandInProfile(null);
        ShareAction.setStandInShareGoesThrough(false);
    }

    @Test
    public void weChatSignInAndSharingFailWithoutTheWeChatApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_wx).performClick();
        // With no profile set, the WeChat tap ends in the failure toast; waiting for that toast
        // makes sure the attempt is over before the dialog is inspected.
        TestApp.waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the waiting dialog opened on the tap: it must carry the
        // waiting-for-authorization title, be closed again, and no screen may have been started.
        SweetAlertDialog waiting = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.login_waiting_auth), waiting.getTitleText());
        assertFalse(waiting.isShowing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());

        // A stored token and user id make the article screen load as a signed-in user.
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        DetailActivity article = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.newIntent("d1", "")).setup().get();
        TextView title = article.findViewById(R.id.tv_article_title);
        // The share tap waits until the article's title has loaded, so sharing starts with the
        // article in place.
        TestApp.waitFor(() -> "Warming up".contentEquals(title.getText()));
        article.findViewById(R.id.ll_share).performClick();
        TestApp.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // With the switch on, the same tap ends in the success toast, so both outcomes are checked
        // on one screen.
        ShareAction.setStandInShareGoesThrough(true);
        article.findViewById(R.id.ll_share).performClick();
        TestApp.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBoundWeChatAccountSignsInToMain() {
        // The profile carries open id wx-u1 and the server already links that id to user u1, so
        // sign-in finds the binding and lands on the main screen.
        UMShareAPI.setStandInProfile(Collections.singletonMap(ShareUtils.KEY_OPEN_ID, "wx-u1"));
        mServer.collection("platformBindings").add(binding("u1", "wx-u1"));
        LoginActivity login = LoginTest.openLogin();
        login.findViewById(R.id.ll_login_wx).performClick();
        assertTrue(LoginTest.nextIsMain(login));
        assertEquals("u1", StorageUtils.getString("USER_ID"));
    }

    @Test
    public void settingsBindAndUnbindTheWeChatAccount() {
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        UMShareAPI.setStandInProfile(Collections.singletonMap(ShareUtils.KEY_OPEN_ID, "wx-u1"));
        ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
        config.findViewById(R.id.tv_platform).performClick();
        PlatformActivity platforms = TestApp.next(config, PlatformActivity.class);
        // Only the WeChat row is offered.
        TestApp.waitFor(() -> TestApp.texts(platforms).contains("绑定"));
        // Checked only after the bind text has appeared, so the list is filled when Messenger is
        // found missing.
        assertFalse(TestApp.texts(platforms).contains("Messenger"));

        RecyclerView rows = platforms.findViewById(R.id.rv_item);
        rows.getChildAt(0).findViewById(R.id.tv_bind).performClick();
        TestApp.waitFor(() -> TestApp.texts(platforms).contains("已绑定"));
        assertEquals(1, mServer.collection("platformBindings").size());
        // Gson object equality needs the same three properties with the same values, platform
        // included as the string "1".
        assertEquals(binding("u1", "wx-u1"), mServer.collection("platformBindings").get(0));

        // Opened again, the row shows as bound; a tap unbinds it.
        PlatformActivity again = Robolectric.buildActivity(PlatformActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.texts(again).contains("已绑定"));
        ((RecyclerView) again.findViewById(R.id.rv_item)).getChildAt(0).findViewById(R.id.tv_bind).performClick();
        TestApp.waitFor(() -> TestApp.texts(again).contains("绑定"));
        assertEquals(0, mServer.collection("platformBindings").size());
    }

    /** A stored binding of a WeChat account (platform "1") to a user. */
    private static JsonObject binding(String userId, String openId) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", userId);
        b.addProperty("openId", openId);
        b.addProperty("platform", "1");
        return b;
    }

    @Test
    public void qqSignInIsNotOffered() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_qq).performClick();
        TestApp.waitFor(() -> "暂不支持该平台".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike the WeChat tap, the QQ tap opens no waiting dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
