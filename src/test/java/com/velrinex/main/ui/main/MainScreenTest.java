/*
 * Checks MainActivity's bottom tabs, the personal tab's unread badge and the route from settings
 * into the version-1 screens, against an ApiServer loaded from main-screen.json. After each tab
 * click, shown() walks the fragment manager and fails if more than one fragment is visible. The
 * badge test edits the server's messages collection in place, then pauses and resumes the activity
 * so the screen has to ask again. Settings, the version-1 main screen and the plan records are
 * each reached by taking the intent the previous activity recorded and building that activity with
 * Robolectric.
 */
package com.velrinex.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.circle.CircleFragment;
import com.velrinex.main.ui.explore.ExploreFragment;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.my.record.PlanActivity;
import com.velrinex.main.ui.v2.explore.ExploreMainFragment;
import com.velrinex.main.ui.v2.personal.PersonalFragment;
import com.velrinex.main.ui.v2.train.TrainFragment;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's bottom tabs, the unread badge of
 * the personal tab, and the version-1 tabs reached from settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private ApiServer mServer;

    @Before
    public void setUp() {
        // A fresh server per test lets the badge test mark messages read without changing what the
        // other tests see.
        mServer = TestApp.server("main-screen.json");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
    }

    /** The class of the one fragment the main screen shows. */
    private static Class<?> shown(MainActivity main) {
        // The result starts null, so the assertion in the loop fails as soon as a second visible
        // fragment turns up. If no fragment is visible, null is returned and the caller's class
        // comparison fails.
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals("one tab at a time", null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchTheScreenAndThePersonalTabShowsTheUnreadCount() {
        // Built without an intent, the main screen opens on the version-2 TrainFragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TrainFragment.class, shown(main));

        main.findViewById(R.id.tv_tab_explore).performClick();
        assertEquals(ExploreMainFragment.class, shown(main));
        main.findViewById(R.id.tv_tab_circle).performClick();
        assertEquals(CircleFragment.class, shown(main));
        main.findViewById(R.id.tv_tab_personal).performClick();
        assertEquals(PersonalFragment.class, shown(main));
        assertTrue(main.findViewById(R.id.tv_tab_personal).isSelected());

        TextView badge = main.findViewById(R.id.tv_unread_count);
        // The unread count shows up only after the personal tab is on screen, so the badge is
        // awaited rather than read at once. The test then expects the text 3.
        TestApp.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        // Going back to the train tab shows that switching works toward the first tab too, not
        // only away from it.
        main.findViewById(R.id.tv_tab_train).performClick();
        assertEquals(TrainFragment.class, shown(main));
    }

    @Test
    public void theBadgeFollowsTheCountsWhenTheScreenComesBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView badge = main.findViewById(R.id.tv_unread_count);
        TestApp.waitFor(() -> badge.getVisibility() == View.VISIBLE);

        // The messages are read elsewhere; back on the main screen the badge goes.
        for (JsonElement m : mServer.collection("messages")) {
            // Only the server's data changes here; nothing on screen is touched, so the badge can
            // change only when the activity asks for the counts again.
            m.getAsJsonObject().addProperty("read", true);
        }
        // A pause followed by a resume plays the part of coming back to the main screen, and the
        // badge must then be GONE rather than show zero.
        controller.pause().resume();
        TestApp.waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void settingsOpenTheMainScreenWithTheVersion1TrainAndExploreTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // The nickname is awaited so that the personal tab has loaded before its settings button
        // is clicked.
        TestApp.waitFor(() -> "Runner One".contentEquals(nickname.getText()));
        main.findViewById(R.id.tv_setting).performClick();
        Intent config = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ConfigActivity.class.getName(), config.getComponent().getClassName());

        // Settings is built from the recorded intent. Its version-1 entry must start MainActivity
        // again, and that instance is built from the new intent.
        ConfigActivity settings = Robolectric.buildActivity(ConfigActivity.class, config).setup().get();
        settings.findViewById(R.id.tv_version1).performClick();
        Intent version1 = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), version1.getComponent().getClassName());

        MainActivity old = Robolectric.buildActivity(MainActivity.class, version1).setup().get();
        // The class name is written out in full because the version-1 TrainFragment shares its
        // simple name with the imported version-2 one.
        assertEquals(com.velrinex.main.ui.train.TrainFragment.class, shown(old));
        old.findViewById(R.id.tv_tab_explore).performClick();
        // In the version-1 screen the explore tab shows ExploreFragment rather than
        // ExploreMainFragment.
        assertEquals(ExploreFragment.class, shown(old));

        // The plan and challenge records, which no tab holds, are reached from settings too.
        settings.findViewById(R.id.tv_record).performClick();
        // The settings activity built above is reused here, so its record entry is clicked without
        // going back through the main screen.
        Intent records = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(PlanActivity.class.getName(), records.getComponent().getClassName());
        PlanActivity plans = Robolectric.buildActivity(PlanActivity.class, records).setup().get();
        android.support.v4.view.ViewPager pager = plans.findViewById(R.id.vp_plan);
        // The pager's page count is checked without opening either page.
        assertEquals(2, pager.getAdapter().getCount());
    }
}
