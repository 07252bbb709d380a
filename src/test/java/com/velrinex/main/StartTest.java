/*
 * Robolectric tests that start SplashActivity and read the intent it fires next, to check routing
 * for three states: a first run, a later run without ACCESS_TOKEN, and a later run with one. State
 * is set through StorageUtils before the splash screen is built.
 */
package com.velrinex.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.user.GuideActivity;
import com.velrinex.main.ui.user.LoginActivity;
import com.velrinex.main.ui.user.SplashActivity;
import com.velrinex.main.util.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The program's start goes from the splash screen to the guide on the first run, to login
 * without a stored token, and to the main screen with one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestApp.server("seed.json");
        TestApp.grantStartPermissions();
    }

    /**
     * Waits up to TestApp.waitFor's ten-second limit for the activity to start another. It then
     * consumes that intent and returns its target class name.
     */
    private static String nextScreen(Activity activity) {
        TestApp.waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsTheGuideWhichEndsAtLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextScreen(splash));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.view_pager);
        // Page index 2 is taken to be the guide's last page. Its clickable child is pressed to
        // leave the guide.
        pager.setCurrentItem(2);
        // Setting the page only queues the layout. Idling until the pager has children makes sure
        // the views exist before clicks are tried.
        TestApp.waitFor(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(LoginActivity.class.getName(), nextScreen(guide));
    }

    @Test
    public void laterRunsGoToLoginWithoutAToken() {
        // Storing false skips the guide. The first test relies on the key being absent to get
        // there.
        StorageUtils.put("NEED_GUIDE", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aStoredTokenGoesToTheMainScreen() {
        StorageUtils.put("NEED_GUIDE", false);
        // Any non-empty stored token sends the splash screen to the main screen in this seed.
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }
}
