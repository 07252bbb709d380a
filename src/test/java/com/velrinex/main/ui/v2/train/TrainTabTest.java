/*
 * Robolectric tests that build MainActivity against a server seeded from train-v2.json, with u1
 * signed in by signIn(), then read what the train tab shows and which screen each click starts.
 * The helpers share one pattern: coaches() and text() read the list's adapter data and a text
 * view, and next() clicks a view by id and returns the intent it started. Each test first waits
 * with TestApp.waitFor until the server's answers reach the views, because requests complete
 * asynchronously. Some tests edit the server's collections before the activity is built, and one
 * holds the server's lock to keep its answers back.
 */
package com.velrinex.main.ui.v2.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.consume.RankActivity;
import com.velrinex.main.ui.train.consume.WeekDailyActivity;
import com.velrinex.main.ui.v2.explore.coach.CoachListActivity;
import com.velrinex.main.ui.v2.explore.train.list.PlanListActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version-2 train tab, the first tab of the main screen: the week, the current plans, the
 * banner, the recommended coaches and the screens they open.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTabTest {

    /**
     * The server from signIn(), fresh for each test; tests change its collections before building
     * the activity, or read them afterwards to see what the app sent.
     */
    private ApiServer mServer;

    /** The stand-in holding this area's seed, with u1 signed in. */
    static ApiServer signIn() {
        // The seed is loaded first, then the token and user id are stored, so any activity built
        // afterwards makes its requests as u1.
        ApiServer server = TestApp.server("train-v2.json");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        return server;
    }

    @Before
    public void setUp() {
        // Runs before every test, so no edits to the server's collections carry over between
        // tests.
        mServer = signIn();
    }

    /** The nicknames of the coaches the tab lists, in order. */
    static List<String> coaches(MainActivity main) {
        // Reads the adapter's data rather than the laid-out rows, so coaches that are scrolled off
        // screen still count; each item is cast to ExploreCoach.CoachBean, so any other adapter
        // behind this id would throw ClassCastException.
        RecyclerView list = main.findViewById(R.id.rv_recommend_trainer);
        List<String> names = new ArrayList<>();
        for (Object coach : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((ExploreCoach.CoachBean) coach).getNickname());
        }
        return names;
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity() consumes the intent it returns and gives null when the click
     * started nothing, so each call sees only the screen opened by its own click.
     */
    private static Intent next(MainActivity main, int clicked) {
        // A click lets ButterKnife take the next one only once the looper has run.
        TestApp.waitFor(() -> true);
        main.findViewById(clicked).performClick();
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theTabShowsTheWeekThePlansAndEachCoachOnceAndOpensTheirScreens() {
        // setup() runs the whole create, start and resume sequence, which is why the tab requests
        // its coaches twice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rank, the plan name and the coaches arrive in separate responses, so the wait covers
        // all three before anything is asserted.
        TestApp.waitFor(() -> "2".equals(text(main, R.id.tv_weekly_rank))
                && TestApp.texts(main).contains("Core basics") && coaches(main).size() == 2);
        // Waiting is not enough on its own: the row count is checked only after TestApp.settle(),
        // not at the first moment two rows appeared.
        TestApp.settle();

        // Two coaches served show as two rows, though the tab asked for them on creation and on resume.
        assertEquals("[Coach Lin, Coach Mei]", coaches(main).toString());
        // Both times carry only a minutes part: 20 minutes in total and 15 this week, as the seed
        // gives them.
        assertEquals("20分", text(main, R.id.tv_total_time));
        assertEquals("15分", text(main, R.id.tv_weekly_time));

        Intent week = next(main, R.id.ll_weekly_info);
        assertEquals(WeekDailyActivity.class.getName(), week.getComponent().getClassName());
        assertEquals("2", week.getStringExtra("RANK"));
        // CONSUME is compared with whatever the tab shows rather than a fixed string, so the check
        // tests only that the shown value is passed on.
        assertEquals(text(main, R.id.tv_weekly_consume), week.getStringExtra("CONSUME"));
        assertEquals("15分", week.getStringExtra("TIME"));
        Intent rank = next(main, R.id.ll_weekly_rank);
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("2", rank.getStringExtra("RANK"));
        // The header links for adding a plan and for recommended coaches each open their list
        // screen.
        assertEquals(PlanListActivity.class.getName(), next(main, R.id.tv_add_train).getComponent().getClassName());
        assertEquals(CoachListActivity.class.getName(), next(main, R.id.tv_recommend_trainer).getComponent().getClassName());

        // The banner's page opens what it shows: here a coach's homepage.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals("Meet Coach Lin", pager.getChildAt(0).getContentDescription());
        // next() cannot be used here, because the page has no id to find it by.
        pager.getChildAt(0).performClick();
        Intent banner = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CoachHomepageActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("u2", banner.getStringExtra("COACH_ID"));

        RecyclerView list = main.findViewById(R.id.rv_recommend_trainer);
        // Position 1 is the second coach, Coach Mei, so the homepage opens for u3; the banner's
        // Coach Lin opened u2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent coach = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CoachHomepageActivity.class.getName(), coach.getComponent().getClassName());
        assertEquals("u3", coach.getStringExtra("COACH_ID"));
    }

    @Test
    public void aLongPressOnACurrentPlanCancelsItOnceConfirmed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView plans = main.findViewById(R.id.rv_plan);
        TestApp.waitFor(() -> plans.findViewHolderForAdapterPosition(0) != null);
        // The long press should open a confirmation dialog, and its button is found by its "确定"
        // label because the dialog's views have no id the test uses.
        plans.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定",
                View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // The check covers both sides: the list empties in the UI, and the server records the plan
        // with status "_03".
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 0);
        JsonObject plan = mServer.collection("traineePrograms").get(0).getAsJsonObject();
        assertEquals("_03", plan.get("status").getAsString());
    }

    @Test
    public void theWeeklyEntriesOpenNothingUntilTheWeekHasArrived() {
        MainActivity main;
        ShadowActivity shadow;
        // The stand-in answers nothing while the test holds it.
        synchronized (mServer) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadow = Shadows.shadowOf(main);
            main.findViewById(R.id.ll_weekly_info).performClick();
            main.findViewById(R.id.ll_weekly_rank).performClick();
            assertNull(shadow.getNextStartedActivity());
        }
        // Only once the rank "2" is shown does the same click open RankActivity.
        TestApp.waitFor(() -> "2".equals(text(main, R.id.tv_weekly_rank)));
        main.findViewById(R.id.ll_weekly_rank).performClick();
        assertEquals(RankActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCoachListAppendsItsNextPageAndStartsOverWhenTheTabComesBack() {
        // Adds 23 trainers after the seed's two, giving 25. With 20 rows per page, page 1 holds
        // Lin, Mei and Coach 1 to 18, and page 2 holds Coach 19 to 23.
        JsonArray users = mServer.collection("users");
        for (int i = 1; i <= 23; i++) {
            JsonObject coach = new JsonObject();
            coach.addProperty("id", "c" + i);
            coach.addProperty("nickname", "Coach " + i);
            coach.addProperty("isTrainer", 1);
            users.add(coach);
        }
        List<String> all = new ArrayList<>();
        all.add("Coach Lin");
        all.add("Coach Mei");
        for (int i = 1; i <= 23; i++) {
            all.add("Coach " + i);
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Page 1 (20 rows) shows; binding its last rows asks for page 2, which is appended.
        TestApp.waitFor(() -> coaches(main).size() == 25);
        TestApp.settle();
        assertEquals(all, coaches(main));

        // Coming back to the tab starts over at page 1, then appends page 2 again.
        int asked = mServer.requestCount();
        controller.pause().resume();
        TestApp.waitFor(() -> mServer.requestCount() > asked);
        TestApp.settle();
        // The same 25 names in the same order show that page 1 replaced the old rows. Had the tab
        // appended to them, the list would hold 50 names.
        assertEquals(all, coaches(main));
    }

    @Test
    public void withNoCoachesTheSectionHides() {
        // Index 2 is removed before index 1 so that the second removal still hits the entry it
        // means; the other order would remove the entries at 1 and 3.
        mServer.collection("users").remove(2);
        mServer.collection("users").remove(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The rank comes from a separate request and serves as a sign that the tab has loaded; the
        // settle step then gives the coach answer time to arrive.
        TestApp.waitFor(() -> "2".equals(text(main, R.id.tv_weekly_rank)));
        TestApp.settle();
        // Hiding both the header and the list leaves no empty section behind.
        assertEquals(View.GONE, main.findViewById(R.id.ll_recommend_trainer).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_recommend_trainer).getVisibility());
        assertTrue(coaches(main).isEmpty());
    }
}
