/*
 * Robolectric tests that sign in against a server seeded from personal.json, then walk from the
 * personal tab or the settings screen into the collection and the records screen. They check which
 * rows appear and what screen each tap starts. Rows are found by their text with PersonalTab's
 * waitForRow and row helpers, and each started screen is taken with next, so every step depends on
 * the tap before it.
 */
package com.velrinex.main.ui.personal;

import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.personal.PersonalTab.click;
import static com.velrinex.main.ui.personal.PersonalTab.next;
import static com.velrinex.main.ui.personal.PersonalTab.row;
import static com.velrinex.main.ui.personal.PersonalTab.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.my.CollectionActivity;
import com.velrinex.main.ui.personal.my.record.PlanActivity;
import com.velrinex.main.ui.train.challenge.result.ResultActivity;
import com.velrinex.main.ui.train.plan.AddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * The collected articles, and the plan and challenge records.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Each test starts from a fresh server loaded from personal.json and a signed-in user.
     */
    @Before
    public void setUp() {
        TestApp.server("personal.json");
        PersonalTab.signIn();
    }

    @Test
    public void theCollectionListsOnlyTheCollectedArticles() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.tv_my_favorite).performClick();
        CollectionActivity collection = next(main, CollectionActivity.class);
        waitForRow(collection, "Stretching after a run");
        // row searches the decor view once, without waiting, so the missing article is checked
        // only after the collected one has shown; asserting first could pass before the list was
        // filled.
        assertNull(row(collection.getWindow().getDecorView(), "Picking a sandbag"));
    }

    @Test
    public void theRecordsListTheUsersPlansAndChallengesAndOpenThem() {
        ConfigActivity settings = PersonalTab.settings();
        click(settings, R.id.tv_record);
        PlanActivity records = next(settings, PlanActivity.class);

        // The plan's row view is kept for the tap below; waiting for the second plan as well makes
        // sure the list has filled before checking that the dropped plan is absent.
        View plan = waitForRow(records, "Starter week");
        waitForRow(records, "Core month");
        assertNull(row(records.getWindow().getDecorView(), "Dropped plan"));
        plan.performClick();
        // Only the class of the started intent is checked; the plan screen itself is never built.
        assertEquals(AddActivity.class.getName(),
                PersonalTab.nextIntent(records).getComponent().getClassName());

        View challenge = waitForRow(records, "Friend Three");
        // The challenge row is found by the challenger's name, and its action, status and date
        // views are compared as the row shows them.
        assertEquals("Sandbag squat", ((TextView) challenge.findViewById(R.id.tv_action_name)).getText().toString());
        assertEquals("已结束", ((TextView) challenge.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("03/04", ((TextView) challenge.findViewById(R.id.tv_date)).getText().toString());
        challenge.performClick();
        // Unlike the plan screen, the result screen is built through next, so its own views can be
        // tapped.
        ResultActivity result = next(records, ResultActivity.class);
        // The user's own avatar opens the user's own homepage, not the challenger's.
        result.findViewById(R.id.iv_my_avatar).performClick();
        // u1 is the id of the user signed in by setUp.
        assertEquals("u1", PersonalTab.nextIntent(result).getStringExtra("USER_ID"));
    }

    @Test
    public void aFinishedPlanAndARefusedChallengeOpenNothing() {
        PlanActivity records = next(PersonalTab.settings(), PlanActivity.class, R.id.tv_record);
        waitForRow(records, "Core month").performClick();
        // The toast is the only visible answer to tapping a finished plan, so waiting for it shows
        // the tap was handled before moving on.
        TestApp.waitFor(() -> "计划已完成".equals(ShadowToast.getTextOfLatestToast()));
        waitForRow(records, "Fan Four").performClick();
        // A condition that is already true gives the tap on the refused challenge one pass of
        // waitFor before the check.
        TestApp.waitFor(() -> true);
        // One null check covers both taps: neither the finished plan nor the refused challenge
        // started a screen.
        assertNull(Shadows.shadowOf(records).getNextStartedActivity());
    }
}
