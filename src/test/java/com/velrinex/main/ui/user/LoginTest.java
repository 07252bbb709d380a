package com.velrinex.main.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with mobile and password, through LoginPresenter as the login screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestApp.server("account.json");
        TestApp.grantStartPermissions();
        StorageUtils.put("NEED_GUIDE", false);
    }

    /** The intent of the screen that an activity starts next. */
    private static Intent nextIntent(Activity from) {
        TestApp.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /**
     * Whether the next screen is the main one. It is not started: its requests would still be
     * answered after the test, when the stand-in no longer knows their token.
     */
    static boolean nextIsMain(Activity from) {
        return MainActivity.class.getName().equals(nextIntent(from).getComponent().getClassName());
    }

    /** The login screen, reached from the start screen without a stored token. */
    static LoginActivity openLogin() {
        return (LoginActivity) TestApp.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks as a person can: only a view that is on. */
    static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertTrue("enabled", view.isEnabled());
        view.performClick();
    }

    static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void aSeededAccountLogsInToTheMainScreen() {
        LoginActivity login = openLogin();
        logIn(login, "13900000011", "runner11");
        assertTrue(nextIsMain(login));
        assertEquals("a1", StorageUtils.getString("USER_ID"));
        assertFalse(StorageUtils.getString("ACCESS_TOKEN").isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = openLogin();
        logIn(login, "13900000011", "runner12");
        TestApp.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals("", StorageUtils.getString("ACCESS_TOKEN"));
    }

    @Test
    public void theLoginButtonIsOnlyOnForAValidMobileAndSixCharacters() {
        LoginActivity login = openLogin();
        type(login, R.id.et_mobile, "1390000001");
        type(login, R.id.et_password, "runner11");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_mobile, "13900000011");
        type(login, R.id.et_password, "run11");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "run111");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }
}
