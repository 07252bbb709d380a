/*
 * Each test starts from a fresh ApiServer seeded with train-v1.json and opens the version-1 main
 * screen through TrainScreens, so every case begins signed in as u1. The tab fills from server
 * responses, so checks go through TestApp.waitFor until the awaited text or item count appears,
 * and each view is looked up in whichever TrainFragment is attached at that moment. After an
 * action on the tab, the test reads the server's collections to see what was written, and takes
 * the next started intent to check which screen would open and with which extras. Robolectric then
 * builds that screen from the same intent.
 */
package com.velrinex.main.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.velrinex.main.R;
import com.telbelix.base.network.NetworkClient;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.consume.RankActivity;
import com.velrinex.main.ui.train.consume.WeekDailyActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.stub.ApiServer;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The version-1 train tab (reached from settings): the week's summary, the ongoing plans and
 * challenges, the incoming challenger's banner, the ranking and the week's daily consumption.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainTabTest {
    /**
     * Kept so tests can read and change the server's collections, such as challenges and
     * traineePrograms, around actions on the tab.
     */
    private ApiServer mServer;
    private MainActivity mMain;

    @Before
    public void setUp() {
        // The server is set up before the screen is built, so requests made while building it are
        // answered from this test's data.
        mServer = TestApp.server("train-v1.json");
        mMain = TrainScreens.openVersion1();
    }

    /**
     * Searches the attached fragments again on every call, so a lookup still finds the view after
     * the tab has been rebuilt.
     */
    private View view(int id) {
        return TrainScreens.tabView(mMain, id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Takes the intent off the queue, so a second call returns the next started screen or null.
     */
    private static Intent next(android.app.Activity from) {
        return TrainScreens.next(from);
    }

    @Test
    public void theTabShowsTheWeekPlansChallengesAndTheChallengerWhoseAcceptanceOpensTheVideo() {
        // Only the consumption is waited on; rank and time are then asserted directly, which
        // assumes they are filled in together with it.
        TestApp.waitFor(() -> "120".equals(text(R.id.tv_weekly_consume)));
        assertEquals("2", text(R.id.tv_weekly_rank));
        assertEquals("900", text(R.id.tv_weekly_time));
        RecyclerView plans = (RecyclerView) view(R.id.rv_plan);
        // The seeded data holds one going plan and two challenges, and the waits key on those item
        // counts.
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 1);
        assertTrue(TestApp.texts(mMain).contains("Starter week"));
        RecyclerView challenges = (RecyclerView) view(R.id.rv_challenge);
        TestApp.waitFor(() -> challenges.getAdapter().getItemCount() == 2);
        assertTrue(TestApp.texts(mMain).contains("Sandbag press"));

        TestApp.waitFor(() -> view(R.id.rl_challenger).getVisibility() == View.VISIBLE);
        assertEquals("Rival Four", text(R.id.tv_challenger_name));
        view(R.id.btn_accept_challenge).performClick();
        // Waiting for the banner to hide gives the accept request time to reach the server before
        // its record is read.
        TestApp.waitFor(() -> view(R.id.rl_challenger).getVisibility() == View.GONE);
        // Accepting sets the first seeded challenge's challengeStatus to 1; the refusal test below
        // sees 0 before confirming and 2 after.
        assertEquals(1, mServer.collection("challenges").get(0).getAsJsonObject().get("challengeStatus").getAsInt());
        Intent video = next(mMain);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video is started for challenge c1 with 20 actions, the same number the
        // accepted-challenge video test counts up to.
        assertEquals("c1", video.getStringExtra(VideoActivity.KEY_CHALLENGE_ID));
        assertEquals(20, video.getIntExtra(VideoActivity.KEY_ACTION_COUNT, 0));
    }

    @Test
    public void theRankingListsEveryoneByThisWeeksConsumption() {
        TestApp.waitFor(() -> "2".equals(text(R.id.tv_weekly_rank)));
        view(R.id.ll_weekly_rank).performClick();
        Intent intent = next(mMain);
        // The ranking screen is built from the exact intent the tab started, so any extras it
        // needs come from the tab.
        assertEquals(RankActivity.class.getName(), intent.getComponent().getClassName());
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        RecyclerView list = rank.findViewById(R.id.rv_list);
        TestApp.waitFor(() -> TestApp.texts(rank).contains("Rival Four"));
        java.util.List<String> texts = TestApp.texts(rank);
        // Order is checked by position among all texts on the screen: Coach Two before Runner One
        // before Rival Four.
        assertTrue(texts.indexOf("Coach Two") < texts.indexOf("Runner One"));
        assertTrue(texts.indexOf("Runner One") < texts.indexOf("Rival Four"));
        assertTrue(texts.toString(), texts.contains("300.0"));
        // The ranking screen's own rank matches the tab's weekly rank of 2.
        assertEquals("2", ((TextView) rank.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void theWeekDailyChartHasABarPerDayWithTodaysConsumption() {
        TestApp.waitFor(() -> "120".equals(text(R.id.tv_weekly_consume)));
        view(R.id.ll_weekly_info).performClick();
        Intent intent = next(mMain);
        assertEquals(WeekDailyActivity.class.getName(), intent.getComponent().getClassName());
        WeekDailyActivity daily = Robolectric.buildActivity(WeekDailyActivity.class, intent).setup().get();
        assertEquals("900", ((TextView) daily.findViewById(R.id.tv_weekly_time)).getText().toString());
        BarChart chart = daily.findViewById(R.id.bc_consume);
        TestApp.waitFor(() -> chart.getData() != null);
        BarDataSet bars = (BarDataSet) chart.getData().getDataSets().get(0);
        assertEquals(7, bars.getEntryCount());
        // Maps Calendar's day numbers to a Monday-first index: Monday is 2, giving (2 + 5) % 7 =
        // 0; Sunday is 1, giving 6.
        int today = (java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals(120f, bars.getEntryForIndex(today).getY(), 0.01);
        // The expected maximum of 144 is 1.2 times today's 120.
        assertEquals(144f, chart.getAxisLeft().getAxisMaximum(), 0.01);
    }

    @Test
    public void refusingTheChallengerAsksFirstThenReloadsAndAnEmptyPlanSectionLeadsToAdding() {
        View banner = view(R.id.rl_challenger);
        RecyclerView plans = (RecyclerView) view(R.id.rv_plan);
        // Both the banner and the one plan must be shown first, so the reload after refusing can
        // be seen to change them.
        TestApp.waitFor(() -> banner.getVisibility() == View.VISIBLE && plans.getAdapter().getItemCount() == 1);
        // Meanwhile the plan was finished elsewhere.
        mServer.collection("traineePrograms").get(0).getAsJsonObject().addProperty("status", "_02");
        view(R.id.ib_refuse_challenge).performClick();
        // Still 0 right after the click: the refusal only reaches the server once the dialog is
        // confirmed.
        assertEquals(0, mServer.collection("challenges").get(0).getAsJsonObject().get("challengeStatus").getAsInt());
        TestApp.press("确定");
        TestApp.waitFor(() -> banner.getVisibility() == View.GONE
                && TestApp.texts(mMain).contains(mMain.getString(R.string.plan_empty)));
        assertEquals(2, mServer.collection("challenges").get(0).getAsJsonObject().get("challengeStatus").getAsInt());
        // Refusing starts no screen, unlike accepting, which opens the video.
        assertEquals(null, next(mMain));

        // With the plan finished on the server, the reloaded list shows its empty view, and
        // clicking that opens the plan list.
        plans.findViewById(R.id.tv_empty).performClick();
        assertEquals(com.velrinex.main.ui.train.plan.ListActivity.class.getName(), next(mMain).getComponent().getClassName());
    }

    @Test
    public void aJoinedPlanNotYetBegunWithAnEmptyProgressIsReadAsNone() throws Exception {
        // The server's own sample of such a plan gives its start date and progress as "".
        Plan plan = NetworkClient.getRetrofit().<Plan>responseBodyConverter(Plan.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), "{\"programs\":[{"
                        + "\"traineeProgramStatus\":\"_01\",\"startData\":\"\",\"progress\":\"\",\"flag\":1}]}"));
        // The body is converted by the Retrofit converter that NetworkClient builds, so an empty
        // progress string is read as 0 without any request.
        assertEquals(0, plan.getPlans().get(0).getProgress());
        assertTrue(plan.getPlans().get(0).isGoing());
    }
}
