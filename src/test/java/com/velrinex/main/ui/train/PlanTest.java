/*
 * Checks the plan flows of the version-1 train tab against the stub server from train-v1.json. The
 * flows run through the plan list with its plan and action pages, a plan's page, the date picker
 * and the video screen. Each screen is built from the intent the previous one started. Results are
 * checked in the extras handed to the video and in the server's programs and traineePrograms
 * collections. The fixture holds one trainee plan, the going plan tp1, so joining a plan makes a
 * second entry.
 */
package com.velrinex.main.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.ExerciseAdapter;
import com.velrinex.main.adapter.PlanAdapter;
import com.velrinex.main.entity.PlanDetail;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.plan.AddActivity;
import com.velrinex.main.ui.train.plan.DateActivity;
import com.velrinex.main.ui.train.plan.ListActivity;
import com.velrinex.main.ui.train.plan.PlanFragment;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.stub.ApiServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The plans of the version-1 train tab: the plan page lists the served plans and pages on, a
 * plan is added from a start date and its day opens the video; a going plan opens its day.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Its collections are read to check what the app posted or changed.
     */
    private ApiServer mServer;
    /**
     * The main screen, already on the version-1 train tab.
     */
    private MainActivity mMain;

    @Before
    public void setUp() {
        mServer = TestApp.server("train-v1.json");
        mMain = TrainScreens.openVersion1();
    }

    /**
     * Opens the full plan list from the tab's tv_add_train, checking that the intent names
     * ListActivity before building it.
     */
    private ListActivity openList() {
        TrainScreens.tabView(mMain, R.id.tv_add_train).performClick();
        Intent intent = TrainScreens.next(mMain);
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    /**
     * The plan page is a fragment of the list screen, so its rv_plan is found through the fragment
     * manager. A missing page fails with the AssertionError.
     */
    private static RecyclerView planList(ListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlanFragment) {
                return f.getView().findViewById(R.id.rv_plan);
            }
        }
        throw new AssertionError("no plan page");
    }

    /**
     * Adds 22 plans, p3 to p24, to the 2 in the fixture, for 24 in all. Page 1 holds 20, newest
     * first, and scrolling to row 19 loads the last 4. That ends the list with the fixture's
     * Starter week at index 23.
     */
    @Test
    public void thePlanPageListsTheServedPlansAndPagesOn() {
        for (int i = 3; i <= 24; i++) {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", "p" + i);
            plan.addProperty("name", "Plan " + i);
            plan.addProperty("days", i);
            mServer.collection("programs").add(plan);
        }
        RecyclerView plans = planList(openList());
        PlanAdapter adapter = (PlanAdapter) plans.getAdapter();
        TestApp.waitFor(() -> adapter.getData().size() == 20);
        plans.scrollToPosition(19);
        TestApp.waitFor(() -> adapter.getData().size() == 24);
        assertEquals("Plan 24", adapter.getData().get(0).getProgram().getName());
        assertEquals("Starter week", adapter.getData().get(23).getProgram().getName());
    }

    /**
     * Follows a new plan from the list through its page and the start date to the video. Before
     * that, it checks that the already joined plan's page hides its next button.
     */
    @Test
    public void aPlanIsAddedFromAStartDateAndItsDayOpensTheVideo() {
        ListActivity list = openList();
        RecyclerView plans = planList(list);
        // Row 1 must be bound before its status text is read.
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() >= 2 && plans.findViewHolderForAdapterPosition(1) != null);
        // Newest first: the joined Starter week is marked added.
        assertEquals("已添加", ((TextView) plans.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_plan_status)).getText().toString());
        // An added plan's page offers no second adding.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent is consumed here, so the later next(list) sees only the intent from the row 0
        // tap.
        AddActivity added = Robolectric.buildActivity(AddActivity.class, TrainScreens.next(list)).setup().get();
        assertEquals(android.view.View.GONE, added.findViewById(R.id.btn_next).getVisibility());
        // Row 0 is the newest plan, p2, which u1 has not joined yet.
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = TrainScreens.next(list);
        assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        RecyclerView days = add.findViewById(R.id.rv_plan);
        // The plan's detail has two days, and the check reads day 1, which starts with Sandbag
        // press.
        TestApp.waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 2);
        PlanDetail.ExercisesBean day = (PlanDetail.ExercisesBean) ((ExerciseAdapter) days.getAdapter()).getData().get(0);
        assertEquals(1, day.getDayNo());
        assertEquals("Sandbag press", day.getDayExercise().get(0).getExercise().getName());
        assertEquals("5", ((TextView) add.findViewById(R.id.tv_plan_duration)).getText().toString());

        add.findViewById(R.id.btn_next).performClick();
        Intent pick = TrainScreens.next(add);
        assertEquals(DateActivity.class.getName(), pick.getComponent().getClassName());
        DateActivity date = Robolectric.buildActivity(DateActivity.class, pick).setup().get();
        date.findViewById(R.id.btn_next).performClick();
        // Choosing the date posts a trainee plan. The fixture's single entry puts the new one at
        // index 1.
        TestApp.waitFor(() -> mServer.collection("traineePrograms").size() == 2);
        JsonObject joined = mServer.collection("traineePrograms").get(1).getAsJsonObject();
        assertEquals("p2", joined.get("programId").getAsString());
        // startDate is today in ddMMyyyy, taken from the date page as it opens.
        assertEquals(new java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.ROOT).format(new java.util.Date()),
                joined.get("startDate").getAsString());
        // Confirms the dialog shown after joining; the date page's result code is then RESULT_OK.
        TestApp.press("确定");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(date).getResultCode());

        // The date page's result is handed back by hand. AddActivity then starts the video for day
        // 1 with the new trainee plan's id and one action, the press, four times.
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(date).getResultIntent());
        TestApp.waitFor(() -> Shadows.shadowOf(add).peekNextStartedActivity() != null);
        Intent video = TrainScreens.next(add);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(joined.get("id").getAsString(), video.getStringExtra(VideoActivity.KEY_TRAINEE_PLAN_ID));
        ArrayList<PlanDetail.ExercisesBean> actions = video.getParcelableArrayListExtra(VideoActivity.KEY_ACTION_LIST);
        assertEquals(1, actions.size());
        assertEquals("Sandbag press", actions.get(0).getExercise().getName());
        assertEquals(4, actions.get(0).getTimes());
    }

    /**
     * The tab lists one going plan. Its page shows progress starting with 1 and the fixture's
     * consumption, and next opens the video for the next day's two actions under trainee plan tp1.
     */
    @Test
    public void aGoingPlanShowsItsProgressAndOpensTheNextDaysActions() {
        RecyclerView plans = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_plan);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 1 && plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = TrainScreens.next(mMain);
        assertEquals(AddActivity.class.getName(), intent.getComponent().getClassName());
        AddActivity add = Robolectric.buildActivity(AddActivity.class, intent).setup().get();
        // The progress view is looked up afresh until it is present, since it is only checked
        // after the page has loaded.
        TestApp.waitFor(() -> add.findViewById(R.id.tv_progress) != null);
        TextView progress = add.findViewById(R.id.tv_progress);
        assertTrue(progress.getText().toString(), progress.getText().toString().startsWith("1"));
        assertEquals("110", ((TextView) add.findViewById(R.id.tv_plan_consume)).getText().toString());

        add.findViewById(R.id.btn_next).performClick();
        Intent video = TrainScreens.next(add);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        ArrayList<PlanDetail.ExercisesBean> actions = video.getParcelableArrayListExtra(VideoActivity.KEY_ACTION_LIST);
        assertEquals(2, actions.size());
        assertEquals("Sandbag squat", actions.get(0).getExercise().getName());
        assertEquals("tp1", video.getStringExtra(VideoActivity.KEY_TRAINEE_PLAN_ID));
    }

    /**
     * Switches the list to its second page, the actions. Row 1 is the squat, e1, and one tap down
     * sets the count to 14 before confirm opens a single-action video.
     */
    @Test
    public void theActionPageListsTheServedActionsAndAPickedCountOpensItsVideo() {
        ListActivity list = openList();
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_plan)).setCurrentItem(1);
        TestApp.waitFor(() -> TestApp.texts(list).contains("Sandbag squat"));
        RecyclerView actions = list.findViewById(R.id.rv_action);
        // Newest first: the squat is the second action.
        actions.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog count = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        count.findViewById(R.id.ib_smaller).performClick();
        // Lets the tap's work run before confirm reads the count.
        TestApp.waitFor(() -> true);
        count.findViewById(R.id.btn_confirm).performClick();
        Intent video = TrainScreens.next(list);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("e1", video.getStringExtra(VideoActivity.KEY_ACTION_ID));
        assertEquals(14, video.getIntExtra(VideoActivity.KEY_ACTION_COUNT, 0));
        assertEquals(VideoActivity.Type.SINGLE_ACTION, video.getSerializableExtra(VideoActivity.KEY_TYPE));
    }

    /**
     * Tapping cancel leaves the plan's status at _01, because a confirm dialog comes first.
     * Confirming changes the status to _03 and finishes the page.
     */
    @Test
    public void cancellingAGoingPlanAsksFirstThenEndsIt() {
        RecyclerView plans = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_plan);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 1 && plans.findViewHolderForAdapterPosition(0) != null);
        plans.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddActivity add = Robolectric.buildActivity(AddActivity.class, TrainScreens.next(mMain)).setup().get();
        TextView cancel = add.findViewById(R.id.tv_right);
        // The cancel action is only clicked once it is visible for the going plan.
        TestApp.waitFor(() -> cancel.getVisibility() == android.view.View.VISIBLE);
        cancel.performClick();
        assertEquals("_01", mServer.collection("traineePrograms").get(0).getAsJsonObject().get("status").getAsString());
        TestApp.press("确定");
        TestApp.waitFor(add::isFinishing);
        assertEquals("_03", mServer.collection("traineePrograms").get(0).getAsJsonObject().get("status").getAsString());
    }
}
