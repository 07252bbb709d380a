package com.velrinex.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.ui.user.SplashActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * An answer with code 401 sends the app back to the login screen with the token cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest {
    private ApiServer mServer;
    private ShadowApplication mApp;

    @Before
    public void setUp() {
        mServer = TestApp.server("account.json");
        TestApp.grantStartPermissions();
        // A new process starts unresolved; the flag is static, so earlier tests may have set it.
        TokenIncorrectReceiver.reset();
        mApp = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        StorageUtils.put("NEED_GUIDE", false);
        StorageUtils.put("USER_ID", "a1");
        StorageUtils.put("ACCESS_TOKEN", "token-a1");
    }

    /** The class of the activity started next anywhere in the app. */
    private String nextStarted() {
        TestApp.waitFor(() -> mApp.peekNextStartedActivity() != null);
        return mApp.getNextStartedActivity().getComponent().getClassName();
    }

    /** Lets the other refused requests come back: they start no second login screen. */
    private void assertNoSecondLogin() {
        long until = System.currentTimeMillis() + 1500;
        TestApp.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(mApp.getNextStartedActivity());
    }

    private Activity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void anExpiredTokenReturnsToLoginWithTheTokenCleared() {
        StorageUtils.put("LATITUDE", 30.5);
        mServer.expireTokens();
        Activity main = startMain();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("", StorageUtils.getString("ACCESS_TOKEN"));
        assertEquals(30.5, StorageUtils.getDouble("LATITUDE"), 0);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        assertNoSecondLogin();
    }

    @Test
    public void manyRefusedRequestsReturnOnceUntilTheNextLogin() {
        mServer.expireTokens();
        startMain();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNoSecondLogin();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13900000011");
        ((EditText) login.findViewById(R.id.et_password)).setText("runner11");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted());
        mServer.expireTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNoSecondLogin();
    }
}
