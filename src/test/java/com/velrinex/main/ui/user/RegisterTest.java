/*
 * Each test starts from a fresh ApiServer seeded with account.json and opens the register screen
 * from one of the login screen's links, which picks its mode. A mode is recognised by the text in
 * tv_head, and the buttons only work once the typed fields pass checks, so most tests type every
 * field and then click. requestCode clicks for a code and waits for the countdown, whose first
 * shown value starts with 59. Results are checked on the server through user and its collections,
 * and through whether the main screen starts next. The WeChat tests put a profile on UMShareAPI
 * and always clear it again in finally, so it cannot leak into other tests.
 */
package com.velrinex.main.ui.user;

import static com.velrinex.main.ui.user.LoginTest.click;
import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.util.ShareUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The register screen in its three modes (register, forgotten password, bind a platform
 * account), reached from the login screen; the stand-in sends the SMS code "135790".
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("account.json");
        TestApp.grantStartPermissions();
        StorageUtils.put("NEED_GUIDE", false);
    }

    /**
     * The link's id decides the mode: register, forgotten password or WeChat binding.
     */
    private static RegisterActivity openFromLogin(int link) {
        LoginActivity login = LoginTest.openLogin();
        click(login, link);
        // TestApp.next returns the screen the login screen started, so it can be cast to the
        // register screen.
        return (RegisterActivity) next(login);
    }

    private static String text(RegisterActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Asks for the SMS code and waits until the code button counts down. */
    private static void requestCode(RegisterActivity screen) {
        click(screen, R.id.tv_code);
        // The countdown text starts at 59 after a click; a 59 at the start shows the code request
        // was accepted.
        TestApp.waitFor(() -> text(screen, R.id.tv_code).startsWith("59"));
    }

    private static void waitForToast(String text) {
        TestApp.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private JsonObject user(String mobile) {
        // Walks the server's users by mobile; the first match wins, and null means no account has
        // that number.
        for (JsonElement u : mServer.collection("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobilePhone").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aNewAccountRegistersWithTheSmsCodeAndCanLogIn() {
        RegisterActivity register = openFromLogin(R.id.tv_register);
        type(register, R.id.et_mobile, "13900000099");
        requestCode(register);
        // The server records the code it would send for the number, so this checks that a code
        // went out.
        assertEquals("135790", mServer.smsCode("13900000099"));
        // The code button stays off for as long as the countdown runs.
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());
        type(register, R.id.et_verify, "135790");
        type(register, R.id.et_password, "newpass1");
        type(register, R.id.et_password_repeat, "newpass1");
        type(register, R.id.et_nickname, "Newbie");
        click(register, R.id.btn_register);
        // Registering signs the new account straight in and goes to the main screen.
        assertTrue(LoginTest.nextIsMain(register));
        assertEquals("Newbie", user("13900000099").get("nickname").getAsString());

        // The next start without a token: the new account logs in.
        StorageUtils.put("ACCESS_TOKEN", "");
        LoginActivity login = LoginTest.openLogin();
        LoginTest.logIn(login, "13900000099", "newpass1");
        assertTrue(LoginTest.nextIsMain(login));
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNewOneLogsIn() {
        RegisterActivity forget = openFromLogin(R.id.tv_forget);
        // The forgotten-password mode is told apart by its heading, and it needs no repeated
        // password or nickname.
        assertEquals("忘记密码", text(forget, R.id.tv_head));
        type(forget, R.id.et_mobile, "13900000011");
        requestCode(forget);
        type(forget, R.id.et_verify, "135790");
        type(forget, R.id.et_password, "fresh123");
        click(forget, R.id.btn_register);
        // The screen logs in with the new password itself.
        assertTrue(LoginTest.nextIsMain(forget));
        // a1 is the seeded account for this mobile, so the sign-in used the new password on that
        // same account.
        assertEquals("a1", StorageUtils.getString("USER_ID"));
    }

    @Test
    public void anUnknownWeChatAccountBindsAMobileWithItsAvatarThenSignsIn() throws Exception {
        byte[] png;
        // The avatar image is read from the test resources.
        try (InputStream in = getClass().getResourceAsStream("/avatar.png")) {
            png = com.google.common.io.ByteStreams.toByteArray(in);
        }
        Map<String, String> profile = new HashMap<>();
        profile.put(ShareUtils.KEY_OPEN_ID, "wx-open-1");
        profile.put(ShareUtils.KEY_NICKNAME, "WeChat Runner Two");
        // putFile serves the bytes and returns their URL, which the profile gives as the avatar.
        profile.put(ShareUtils.KEY_AVATAR, mServer.putFile("avatar.png", png));
        // UMShareAPI returns this profile when the login screen asks for the WeChat account.
        UMShareAPI.setStandInProfile(profile);
        try {
            // No mobile is bound to the WeChat account yet: the screen asks for one.
            LoginActivity login = LoginTest.openLogin();
            click(login, R.id.ll_login_wx);
            RegisterActivity bind = (RegisterActivity) next(login);
            assertEquals("绑定手机号", text(bind, R.id.tv_head));
            type(bind, R.id.et_mobile, "13900000077");
            requestCode(bind);
            type(bind, R.id.et_verify, "135790");
            type(bind, R.id.et_password, "bindpw1");
            click(bind, R.id.btn_register);
            assertTrue(LoginTest.nextIsMain(bind));

            JsonObject user = user("13900000077");
            // The nickname is cut to ten characters.
            assertEquals("WeChat Run", user.get("nickname").getAsString());
            JsonObject binding = mServer.collection("platformBindings").get(0).getAsJsonObject();
            assertEquals("wx-open-1", binding.get("openId").getAsString());
            // The binding's userId equals the new account's id, linking the openId to that
            // account.
            assertEquals(user.get("id"), binding.get("userId"));
            // The avatar went to storage, and the account points at it.
            String photo = user.get("headPhotoUrl").getAsString();
            // The stored file's path is the part of the photo URL from image/ onward, placed under
            // oss/example-bucket/ in the cache folder.
            File stored = new File(RuntimeEnvironment.getApplication().getCacheDir(),
                    "oss/example-bucket/" + photo.substring(photo.indexOf("image/")));
            assertTrue(Files.size(stored.toPath()) > 0);

            // The next start without a token: the WeChat account now signs in to that account.
            StorageUtils.put("ACCESS_TOKEN", "");
            // USER_ID is also cleared, so the id checked below can only come from the WeChat
            // sign-in.
            StorageUtils.put("USER_ID", "");
            login = LoginTest.openLogin();
            click(login, R.id.ll_login_wx);
            // This time no bind screen opens: the bound openId goes straight to the main screen.
            assertTrue(LoginTest.nextIsMain(login));
            assertEquals(user.get("id").getAsString(), StorageUtils.getString("USER_ID"));
        } finally {
            UMShareAPI.setStandInProfile(null);
        }
    }

    @Test
    public void aWeChatAvatarThatCannotBeFetchedLeavesTheDefaultAvatarAndSignsIn() {
        Map<String, String> profile = new HashMap<>();
        profile.put(ShareUtils.KEY_OPEN_ID, "wx-open-2");
        profile.put(ShareUtils.KEY_NICKNAME, "Runner");
        // Points at a file that was never put on the server, so fetching the avatar fails.
        profile.put(ShareUtils.KEY_AVATAR, mServer.url() + "files/gone.png");
        UMShareAPI.setStandInProfile(profile);
        try {
            LoginActivity login = LoginTest.openLogin();
            click(login, R.id.ll_login_wx);
            RegisterActivity bind = (RegisterActivity) next(login);
            type(bind, R.id.et_mobile, "13900000078");
            requestCode(bind);
            type(bind, R.id.et_verify, "135790");
            type(bind, R.id.et_password, "bindpw1");
            click(bind, R.id.btn_register);
            assertTrue(LoginTest.nextIsMain(bind));
            // With no avatar fetched, the account keeps this default photo URL, and binding still
            // goes through.
            assertEquals("http://avatars.example/image/defaultAvatar.png",
                    user("13900000078").get("headPhotoUrl").getAsString());
        } finally {
            UMShareAPI.setStandInProfile(null);
        }
    }

    @Test
    public void aRegisteredNumberGetsNoCodeToRegister() {
        RegisterActivity register = openFromLogin(R.id.tv_register);
        type(register, R.id.et_mobile, "13900000011");
        click(register, R.id.tv_code);
        waitForToast("该手机号已注册");
        // No code is recorded for a number that is already registered.
        assertNull(mServer.smsCode("13900000011"));
        // The button keeps its first label, so no countdown started.
        assertEquals("获取验证码", text(register, R.id.tv_code));
    }

    @Test
    public void registeringIsRefusedForUnequalPasswordsNoCodeOrAWrongCode() {
        RegisterActivity register = openFromLogin(R.id.tv_register);
        type(register, R.id.et_mobile, "13900000099");
        type(register, R.id.et_verify, "135790");
        type(register, R.id.et_password, "newpass1");
        type(register, R.id.et_password_repeat, "newpass2");
        type(register, R.id.et_nickname, "Newbie");
        click(register, R.id.btn_register);
        waitForToast("两次输入的密码不一致");
        type(register, R.id.et_password_repeat, "newpass1");
        click(register, R.id.btn_register);
        waitForToast("请先获取验证码");
        requestCode(register);
        type(register, R.id.et_verify, "135791");
        click(register, R.id.btn_register);
        waitForToast("验证码错误");
        // None of the refused attempts created an account or opened a screen.
        assertNull(user("13900000099"));
        assertNull(Shadows.shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordOfAnUnknownNumberIsRefused() {
        RegisterActivity forget = openFromLogin(R.id.tv_forget);
        type(forget, R.id.et_mobile, "13900000055");
        // Asking for a code works for an unknown number in this mode; only the final submit is
        // refused.
        requestCode(forget);
        type(forget, R.id.et_verify, "135790");
        type(forget, R.id.et_password, "fresh123");
        click(forget, R.id.btn_register);
        waitForToast("该账号不存在");
        assertNull(Shadows.shadowOf(forget).getNextStartedActivity());
    }

    @Test
    public void theButtonsNeedAValidMobileAndOnlyRegisteringNeedsANickname() {
        RegisterActivity register = openFromLogin(R.id.tv_register);
        // Ten digits leave the code button off; the eleventh turns it on.
        type(register, R.id.et_mobile, "1390000009");
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());
        type(register, R.id.et_mobile, "13900000099");
        assertTrue(register.findViewById(R.id.tv_code).isEnabled());
        type(register, R.id.et_verify, "135790");
        // Five password characters leave the register button off; six turn it on.
        type(register, R.id.et_password, "newpa");
        type(register, R.id.et_nickname, "Newbie");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());
        type(register, R.id.et_password, "newpas");
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
        // Emptying the nickname turns the register button off again.
        type(register, R.id.et_nickname, "");
        assertFalse(register.findViewById(R.id.btn_register).isEnabled());

        // The forgotten-password mode turns the button on with no nickname and no repeated
        // password.
        RegisterActivity forget = openFromLogin(R.id.tv_forget);
        type(forget, R.id.et_mobile, "13900000011");
        type(forget, R.id.et_verify, "135790");
        type(forget, R.id.et_password, "fresh1");
        assertTrue(forget.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void theCodeButtonCountsDownAMinuteThenOffersANewCode() {
        RegisterActivity register = openFromLogin(R.id.tv_register);
        // A virtual clock, so the minute-long countdown runs without real waiting.
        TestScheduler clock = new TestScheduler();
        // The handler is set before the code button is clicked, so the countdown started by the
        // click runs on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            type(register, R.id.et_mobile, "13900000099");
            click(register, R.id.tv_code);
            TestApp.waitFor(() -> {
                // Pending actions are run on each check until the first countdown tick shows 59.
                clock.triggerActions();
                return text(register, R.id.tv_code).startsWith("59");
            });
            // 59 − 58 = 1, so the button reads one second left and stays off.
            clock.advanceTimeBy(58, TimeUnit.SECONDS);
            TestApp.waitFor(() -> true);
            assertEquals("1秒后重新获取", text(register, R.id.tv_code));
            assertFalse(register.findViewById(R.id.tv_code).isEnabled());
            // One more second ends the countdown; the button offers a new code and turns on again.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            TestApp.waitFor(() -> true);
            assertEquals("重新获取", text(register, R.id.tv_code));
            assertTrue(register.findViewById(R.id.tv_code).isEnabled());
        } finally {
            // Cleared in finally, so later tests get the normal computation scheduler even if an
            // assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
