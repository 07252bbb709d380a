/*
 * Walks the coach screens against a server seeded from explore-coach.json, with user u1 signed in
 * as Runner One, the name that appears in posted reply texts. Lists fill after loading, so tap
 * waits for the row's view holder before clicking. post fills the message box and presses the post
 * button. Persistence is checked by building the message screen again from the same intent and
 * reading the posted texts back. The reply test also reads coachReplies to see which user and
 * message each reply was sent to.
 */
package com.velrinex.main.ui.v2.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.explore.coach.CoachListActivity;
import com.velrinex.main.ui.v2.explore.coach.CoachSearchActivity;
import com.velrinex.main.ui.v2.explore.coach.MessageListActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The coach list (reached from the train tab), its order and search, and the messages left
 * for a coach with their replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachMessageTest {

    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("explore-coach.json");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("NICKNAME", "Runner One");
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, so clicking before
     * the wait would fail.
     */
    private static void tap(RecyclerView list, int position) {
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static MessageListActivity post(MessageListActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.et_message)).setText(text);
        screen.findViewById(R.id.tv_post).performClick();
        return screen;
    }

    @Test
    public void aMessageToACoachShowsWhenTheListOpensAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_recommend_trainer).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CoachListActivity.class.getName(), open.getComponent().getClassName());
        CoachListActivity coaches = Robolectric.buildActivity(CoachListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(coaches).contains("Coach Wang"));
        tap(coaches.findViewById(R.id.rv_item), 0);
        open = Shadows.shadowOf(coaches).getNextStartedActivity();
        assertEquals(CoachHomepageActivity.class.getName(), open.getComponent().getClassName());

        CoachHomepageActivity home = Robolectric.buildActivity(CoachHomepageActivity.class, open).setup().get();
        // The click is repeated on every poll until it starts a screen, so a tap made before the
        // coach has loaded does not end the test.
        TestApp.waitFor(() -> {
            home.findViewById(R.id.tv_leave_message).performClick();
            return Shadows.shadowOf(home).peekNextStartedActivity() != null;
        });
        open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(MessageListActivity.class.getName(), open.getComponent().getClassName());
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(messages).contains("How often should I train?"));
        post(messages, "Can I train at home?");
        TestApp.waitFor(() -> TestApp.texts(messages).contains("Can I train at home?"));
        messages.finish();

        // A second screen built from the same intent must show the posted message, so it was kept
        // and not only shown locally.
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(again).contains("Can I train at home?"));
    }

    @Test
    public void aReplyGoesToTheMessageOrCommentTappedAndIsKept() {
        // Opens the messages left for the coach with user id u2, whom the later reply assertions
        // show to be Coach Lee.
        Intent open = MessageListActivity.newIntent("u2");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_message);
        TestApp.waitFor(() -> TestApp.texts(messages).contains("How often should I train?"));
        // The comment tapped first is no longer the target once the message itself is tapped.
        RecyclerView replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_message_reply);
        // Comment first, then the message: the hint names the message's author, Walker Four, and
        // the reply is sent to u4.
        tap(replies, 0);
        tap(list, 0);
        assertEquals("@Walker Four", ((EditText) messages.findViewById(R.id.et_message)).getHint().toString());
        post(messages, "Same question.");
        TestApp.waitFor(() -> TestApp.texts(messages).contains("Runner One回复Walker Four: Same question."));
        // Index 1 because the fixture already holds one reply and the new one follows it.
        assertEquals("u4", mServer.collection("coachReplies").get(1).getAsJsonObject().get("toId").getAsString());

        replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_message_reply);
        // Tapping the comment by Coach Lee makes that comment the target, so the reply goes to u2
        // under message cm1.
        tap(replies, 0);
        assertEquals("@Coach Lee", ((EditText) messages.findViewById(R.id.et_message)).getHint().toString());
        post(messages, "Thank you.");
        TestApp.waitFor(() -> TestApp.texts(messages).contains("Runner One回复Coach Lee: Thank you."));
        // Third entry in coachReplies: the reply just posted.
        JsonObject last = mServer.collection("coachReplies").get(2).getAsJsonObject();
        assertEquals("u2", last.get("toId").getAsString());
        assertEquals("cm1", last.get("messageId").getAsString());

        // With no target left, the next text is a new message.
        post(messages, "One more thing.");
        TestApp.waitFor(() -> TestApp.texts(messages).contains("One more thing."));
        // Both replies appear again on a fresh screen, so both were stored.
        MessageListActivity again = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(again).contains("Runner One回复Coach Lee: Thank you."));
        assertTrue(TestApp.texts(again).contains("Runner One回复Walker Four: Same question."));
    }

    @Test
    public void coachesAreOrderedByHeatAndSearchedByName() {
        CoachListActivity coaches = Robolectric.buildActivity(CoachListActivity.class).setup().get();
        TestApp.waitFor(() -> TestApp.texts(coaches).contains("Coach Wang"));
        // The default order puts Coach Lee above Coach Wang; choosing option 1 from the order
        // popup must swap them.
        assertTrue(TestApp.texts(coaches).indexOf("Coach Lee") < TestApp.texts(coaches).indexOf("Coach Wang"));
        coaches.findViewById(R.id.tv_coach_order).performClick();
        TestApp.waitFor(() -> true);
        // The order menu is a popup window, found through the application's shadow rather than the
        // activity's views.
        tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_option), 1);
        TestApp.waitFor(() -> TestApp.texts(coaches).indexOf("Coach Wang") < TestApp.texts(coaches).indexOf("Coach Lee"));

        coaches.findViewById(R.id.iv_1).performClick();
        Intent open = Shadows.shadowOf(coaches).getNextStartedActivity();
        assertEquals(CoachSearchActivity.class.getName(), open.getComponent().getClassName());
        CoachSearchActivity search = Robolectric.buildActivity(CoachSearchActivity.class, open).setup().get();
        // Before any query the search screen shows "Strength" but no coach names.
        TestApp.waitFor(() -> TestApp.texts(search).contains("Strength"));
        assertFalse(TestApp.texts(search).contains("Coach Lee"));
        EditText box = search.findViewById(R.id.et_search);
        // The query "lee" is lowercase yet must find "Coach Lee" and not "Coach Wang", so the
        // match is expected to ignore case.
        box.setText("lee");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> TestApp.texts(search).contains("Coach Lee"));
        assertFalse(TestApp.texts(search).contains("Coach Wang"));
    }
}
