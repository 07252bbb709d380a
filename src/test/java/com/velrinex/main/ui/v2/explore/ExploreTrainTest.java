/*
 * Robolectric tests for the explore tab's training screens, run against a stub API server loaded
 * from explore-train.json, with u1 signed in before each test. Helpers read the latest popup
 * window, tap list rows once their holders exist, cut a screen's texts down to given names in
 * screen order, and reach a filter group's own options list. videoLasts gives the shadow media
 * retriever a duration for the file the video cache names after an action's URL, and playUntil
 * moves the main looper's clock on in half-second steps, so the player's timers and the plan's
 * total length can be checked without real media. The tests move from screen to screen by building
 * each one from the intent the previous one started.
 */
package com.velrinex.main.ui.v2.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import com.velrinex.main.ui.v2.explore.train.exercise.PlanDetailActivity;
import com.velrinex.main.ui.v2.explore.train.exercise.ResultV2Activity;
import com.velrinex.main.ui.v2.explore.train.list.ActionListActivity;
import com.velrinex.main.ui.v2.explore.train.list.PlanListActivity;
import com.velrinex.main.ui.v2.explore.train.list.SearchActivity;
import com.velrinex.main.ui.v2.explore.train.list.SearchContract;
import com.velrinex.main.util.CacheUtils;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import com.danikula.videocache.file.Md5FileNameGenerator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The explore tab's training page, the plan and action lists with their filter and order,
 * the search with its kept history, and a joined plan's videos played in turn to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreTrainTest {

    /**
     * Kept so that tests can read or change the stub server's collections and files while screens
     * are open.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        // Loaded before any screen is built, so every screen in a test reads this fixture.
        mServer = TestApp.server("explore-train.json");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
    }

    /** The last popup window shown. */
    private static PopupWindow popup() {
        // The condition is already true, so the only effect is whatever waitFor does before it
        // checks; this runs before the popup is read.
        TestApp.waitFor(() -> true);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the row at a position of a list. */
    private static void tap(RecyclerView list, int position) {
        // A row's holder exists only once the row is laid out, so the click waits for it.
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The names that a screen shows, among the given ones, in the order shown. */
    private static List<String> shown(Activity screen, String... names) {
        // retainAll keeps the screen's order and any repeats. For example, texts [Arm builder, 3
        // days, Starter week] with the names (Starter week, Arm builder) give [Arm builder,
        // Starter week].
        List<String> out = new ArrayList<>(TestApp.texts(screen));
        out.retainAll(Arrays.asList(names));
        return out;
    }

    /** The options of a filter group in the filter window, once the group shows. */
    private static RecyclerView options(View window, int group) {
        // Each row of rv_filter is one group with its own rv_option list, and group is that row's
        // adapter position.
        RecyclerView groups = window.findViewById(R.id.rv_filter);
        TestApp.waitFor(() -> groups.findViewHolderForAdapterPosition(group) != null);
        return groups.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_option);
    }

    /** The host's part: the length of the cached video of an action. */
    private void videoLasts(String action, int millis) {
        // The sandbagapp/ part of the server's URL is replaced by files/<action>.mp4, for example
        // files/e1.mp4 for e1.
        String url = mServer.url().replace("sandbagapp/", "files/" + action + ".mp4");
        // The cached file is named with the video cache library's Md5FileNameGenerator from that
        // URL, inside the action video folder, so the duration is registered for that file's path.
        File cached = new File(CacheUtils.getActionVideoDir(),
                new Md5FileNameGenerator().generate(url));
        // The duration is given as a string of milliseconds, the form in which
        // MediaMetadataRetriever reports METADATA_KEY_DURATION.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(cached)), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
    }

    /** Lets the player's clock run on, half a second at a time, until the condition holds. */
    private static void playUntil(BooleanSupplier condition) {
        TestApp.waitFor(() -> {
            // Each try moves the main looper on by 500 ms before checking, so the player's timed
            // steps run without real waiting.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void thePlanListIsNarrowedByTheFilterChosen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_explore).performClick();
        // Arm builder showing on the explore tab means the training data has loaded.
        TestApp.waitFor(() -> TestApp.texts(main).contains("Arm builder"));
        main.findViewById(R.id.ll_plan).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PlanListActivity.class.getName(), open.getComponent().getClassName());

        PlanListActivity plans = Robolectric.buildActivity(PlanListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(plans).contains("Arm builder"));
        assertTrue(TestApp.texts(plans).contains("Starter week"));
        plans.findViewById(R.id.tv_filter).performClick();
        View window = popup().getContentView();
        // Picks the second option of the first group. After confirming, Starter week drops out and
        // Arm builder stays.
        tap(options(window, 0), 1);
        window.findViewById(R.id.btn_confirm).performClick();
        TestApp.waitFor(() -> !TestApp.texts(plans).contains("Starter week"));
        assertTrue(TestApp.texts(plans).contains("Arm builder"));

        // On the action list, a level and an equipment together; reset clears both.
        ActionListActivity actions = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        String[] names = {"Sandbag squat", "Sandbag press", "Push up"};
        TestApp.waitFor(() -> shown(actions, names).size() == 3);
        actions.findViewById(R.id.tv_filter).performClick();
        View filter = popup().getContentView();
        // Option 0 of group 0 together with option 1 of group 2 leaves only Push up out of the
        // three names.
        tap(options(filter, 0), 0);
        tap(options(filter, 2), 1);
        filter.findViewById(R.id.btn_confirm).performClick();
        TestApp.waitFor(() -> shown(actions, names).size() == 1);
        assertEquals("Push up", shown(actions, names).get(0));
        actions.findViewById(R.id.tv_filter).performClick();
        // Reset and confirm are found on the view kept from the first opening, so the reopened
        // window must show that same view for these clicks to reach it.
        filter.findViewById(R.id.btn_reset).performClick();
        filter.findViewById(R.id.btn_confirm).performClick();
        TestApp.waitFor(() -> shown(actions, names).size() == 3);
    }

    @Test
    public void theOrderChosenReordersThePlansAndTheActions() {
        PlanListActivity plans = Robolectric.buildActivity(PlanListActivity.class, PlanListActivity.newIntent()).setup().get();
        TestApp.waitFor(() -> shown(plans, "Starter week", "Arm builder").size() == 2);
        // With the default order, Arm builder comes before Starter week.
        assertEquals(Arrays.asList("Arm builder", "Starter week"), shown(plans, "Starter week", "Arm builder"));
        plans.findViewById(R.id.tv_order).performClick();
        // Option 1 of the order popup puts Starter week first and also writes that option's label
        // into tv_order.
        tap(popup().getContentView().findViewById(R.id.rv_option), 1);
        TestApp.waitFor(() -> shown(plans, "Starter week", "Arm builder").get(0).equals("Starter week"));
        assertEquals("时长从短到长", ((TextView) plans.findViewById(R.id.tv_order)).getText().toString());

        ActionListActivity actions = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        String[] names = {"Sandbag squat", "Sandbag press", "Push up"};
        TestApp.waitFor(() -> shown(actions, names).size() == 3);
        // By default the actions are Push up, Sandbag press, Sandbag squat, and option 2 gives
        // exactly the reverse order.
        assertEquals(Arrays.asList("Push up", "Sandbag press", "Sandbag squat"), shown(actions, names));
        actions.findViewById(R.id.tv_order).performClick();
        tap(popup().getContentView().findViewById(R.id.rv_option), 2);
        TestApp.waitFor(() -> shown(actions, names).get(0).equals("Sandbag squat"));
        assertEquals(Arrays.asList("Sandbag squat", "Sandbag press", "Push up"), shown(actions, names));
    }

    @Test
    public void aSearchFindsPlansAndIsKeptUntilCleared() {
        PlanListActivity plans = Robolectric.buildActivity(PlanListActivity.class, PlanListActivity.newIntent()).setup().get();
        // iv_1 on the plan list opens the search screen for plans.
        plans.findViewById(R.id.iv_1).performClick();
        Intent open = Shadows.shadowOf(plans).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("arm");
        // The search runs on the editor's search action, as the keyboard key would send it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> TestApp.texts(search).contains("Arm builder"));
        assertFalse(TestApp.texts(search).contains("Starter week"));
        // Finishing the screen leaves arm in the plan search history for the later screens.
        search.finish();

        // Each screen keeps its own searches: the action search has none.
        SearchActivity actions = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newIntent(SearchContract.IView.Type.ACTION)).setup().get();
        // The history header is hidden when this search type has no saved words.
        assertEquals(View.GONE, actions.findViewById(R.id.ll_history_title).getVisibility());
        // Built again from the same plan intent, the screen lists arm from the history.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertTrue(TestApp.texts(again).contains("arm"));
        again.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_history_title).getVisibility());
        // A new screen after the clear shows no arm, so the clear reached the stored history and
        // not only the list on screen.
        SearchActivity cleared = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertFalse(TestApp.texts(cleared).contains("arm"));
    }

    @Test
    public void theSameWordSearchedAgainShowsTheFirstPageAfresh() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newIntent(SearchContract.IView.Type.PLAN)).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("arm");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> TestApp.texts(search).contains("Arm builder"));
        // A plan, p3 Arm toner, is added on the server after the first results have shown.
        JsonObject plan = new JsonObject();
        plan.addProperty("id", "p3");
        plan.addProperty("name", "Arm toner");
        plan.addProperty("days", 4);
        mServer.collection("programs").add(plan);
        // Sending the same word again must load page one again; the expected order puts the new
        // plan first, above Arm builder.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.settle();
        assertEquals(Arrays.asList("Arm toner", "Arm builder"), shown(search, "Arm builder", "Arm toner"));
    }

    @Test
    public void aJoinedPlanDownloadsItsVideosAndPlaysItsActionsInTurn() {
        // e1 lasts 2000 ms and e2 lasts 3000 ms, which the plan's bar later checks as their sum,
        // 5000.
        videoLasts("e1", 2000);
        videoLasts("e2", 3000);
        PlanListActivity plans = Robolectric.buildActivity(PlanListActivity.class, PlanListActivity.newIntent()).setup().get();
        TestApp.waitFor(() -> TestApp.texts(plans).contains("Starter week"));
        RecyclerView list = plans.findViewById(R.id.rv_plan);
        // Row 1 is Starter week, because Arm builder is listed first by default.
        tap(list, 1);
        Intent open = Shadows.shadowOf(plans).getNextStartedActivity();
        assertEquals(PlanDetailActivity.class.getName(), open.getComponent().getClassName());

        PlanDetailActivity detail = Robolectric.buildActivity(PlanDetailActivity.class, open).setup().get();
        Button start = detail.findViewById(R.id.btn_start_plan);
        // Waits for the start button's label, which shows that the detail has loaded for a plan
        // not yet joined.
        TestApp.waitFor(() -> "加入训练".contentEquals(start.getText()));
        assertTrue(TestApp.texts(detail).contains("2个动作"));
        start.performClick();
        // Confirming the dialog joins the plan; afterwards one traineePrograms record must exist
        // and the video screen must have been started.
        TestApp.press("确定");
        TestApp.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(1, mServer.collection("traineePrograms").size());
        open = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ExerciseVideoActivity.class.getName(), open.getComponent().getClassName());

        ExerciseVideoActivity video = Robolectric.buildActivity(ExerciseVideoActivity.class, open).setup().get();
        TextView info = video.findViewById(R.id.tv_action_info);
        // The info line ends with the name of the action that is playing.
        playUntil(() -> info.getText().toString().endsWith("Sandbag squat"));
        // The lengths of the cached videos make the whole plan's bar.
        assertEquals(5000, ((SeekBar) video.findViewById(R.id.seek_bar)).getMax());
        // fl_next shows during the rest between the two actions and names the next one, Sandbag
        // press.
        playUntil(() -> video.findViewById(R.id.fl_next).getVisibility() == View.VISIBLE);
        // The message lists every text on the screen, so a failure shows what was shown instead.
        assertTrue(TestApp.texts(video).toString(), TestApp.texts(video).contains("休息一下，马上进入下一个动作：\nSandbag press"));
        // The music dialog opened and closed in the rest leaves the rest as it was.
        video.findViewById(R.id.ibtn_music).performClick();
        // Idling after the click lets the dialog appear, and idling after the dismiss lets the
        // screen react before the rest panel is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.fl_next).getVisibility());
        playUntil(() -> info.getText().toString().endsWith("Sandbag press"));
        // When the last action ends, the video screen starts the result screen.
        playUntil(() -> Shadows.shadowOf(video).peekNextStartedActivity() != null);
        open = Shadows.shadowOf(video).getNextStartedActivity();
        assertEquals(ResultV2Activity.class.getName(), open.getComponent().getClassName());
        ResultV2Activity result = Robolectric.buildActivity(ResultV2Activity.class, open).setup().get();
        assertTrue(TestApp.texts(result).contains("我在Joinfit完成了第1次的 Starter week"));
        // One full run through the plan sets finishedDays to 1.
        assertEquals(1, mServer.collection("traineePrograms").get(0).getAsJsonObject().get("finishedDays").getAsInt());
        PlanDetailActivity next = Robolectric.buildActivity(PlanDetailActivity.class,
                PlanDetailActivity.newIntent("p1")).setup().get();
        Button again = next.findViewById(R.id.btn_start_plan);
        // Opened again for p1, the button's label carries the number of the next run, 2.
        TestApp.waitFor(() -> "开始第2次训练".contentEquals(again.getText()));
    }

    @Test
    public void anActionPlaysAloneAndIsNotDownloadedTwice() {
        // Push up, row 0 of the action list, plays e3, which is given 1000 ms.
        videoLasts("e3", 1000);
        ActionListActivity actions = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        RecyclerView list = actions.findViewById(R.id.rv_action);
        TestApp.waitFor(() -> TestApp.texts(actions).contains("Push up"));
        tap(list, 0);
        // After the download prompt is confirmed, that prompt must no longer show.
        TestApp.press("确定");
        assertFalse(TestApp.dialogShows("是否下载?"));
        TestApp.waitFor(() -> Shadows.shadowOf(actions).peekNextStartedActivity() != null);
        Intent open = Shadows.shadowOf(actions).getNextStartedActivity();
        ExerciseVideoActivity video = Robolectric.buildActivity(ExerciseVideoActivity.class, open).setup().get();
        // A single action hides the plan's seek bar.
        assertEquals(View.GONE, video.findViewById(R.id.fl_seek_bar).getVisibility());
        // Plays until the screen finishes itself at the action's end, which leaves a toast.
        playUntil(video::isFinishing);
        assertEquals("动作完成", ShadowToast.getTextOfLatestToast());

        // Cached now: the video screen opens at once.
        ShadowDialog.reset();
        tap(list, 0);
        TestApp.waitFor(() -> Shadows.shadowOf(actions).peekNextStartedActivity() != null);
        // No dialog shows this time, because the video was cached by the first play.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aVideoThatFailsToDownloadLeavesNoWaitingAndOpensNothing() {
        ActionListActivity actions = Robolectric.buildActivity(ActionListActivity.class).setup().get();
        RecyclerView list = actions.findViewById(R.id.rv_action);
        TestApp.waitFor(() -> TestApp.texts(actions).contains("Push up"));
        // Nothing is cached in this test, so the tap brings up the download prompt.
        tap(list, 0);
        TestApp.waitFor(() -> TestApp.dialogShows("是否下载?"));
        // The video is gone from the server by the time the download starts.
        mServer.putFile("e3.mp4", null);
        TestApp.press("确定");
        // Lets the failed download run its course before the checks.
        TestApp.settle();
        // The waiting dialog must be closed, and no video screen may have been started.
        assertFalse(TestApp.dialogShows("请稍候"));
        assertNull(Shadows.shadowOf(actions).peekNextStartedActivity());
    }
}
