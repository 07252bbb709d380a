/*
 * Exercises the challenge flows of the version-1 train tab against a stub API server loaded from
 * train-v1.json, whose challenges collection starts with two entries. Each test builds every
 * screen from the intent the previous screen started. It checks the outcome both on screen and in
 * mServer's collections, which the app's requests change. Pickers run as activities of their own,
 * and pick hands their results back to the opener by hand. resumeTab refreshes the tab afterwards
 * so the changed list can be checked.
 */
package com.velrinex.main.ui.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.TrainChallengeAdapter;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.train.challenge.ActionActivity;
import com.velrinex.main.ui.train.challenge.DetailActivity;
import com.velrinex.main.ui.train.challenge.FriendActivity;
import com.velrinex.main.ui.train.challenge.result.UncompletedActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * Challenges from the version-1 train tab: send one to a followed friend, accept or refuse an
 * incoming one, and see one's own finished attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {
    /**
     * The stub server returned for this test's fixture; challenge() reads what the app sent or
     * changed from it.
     */
    private ApiServer mServer;
    /**
     * The main screen, already on the version-1 train tab; tabView and next read its views and
     * started intents.
     */
    private MainActivity mMain;

    /**
     * A fresh server and main screen for every test, so a challenge added or changed in one test
     * is not seen by another.
     */
    @Before
    public void setUp() {
        mServer = TestApp.server("train-v1.json");
        mMain = TrainScreens.openVersion1();
    }

    /**
     * The index is the position in the server's collection, not the list order: entry 0 is the
     * incoming squat challenge, which the tab shows at row 1.
     */
    private JsonObject challenge(int index) {
        return mServer.collection("challenges").get(index).getAsJsonObject();
    }

    /** Taps the tab's challenge row with this exercise; the screen it opens. */
    private Intent tapChallenge(String exercise) {
        // Waits for the fixture's two rows, then matches rows by exercise name. The first match
        // wins, and a name that is not listed ends in the AssertionError.
        RecyclerView list = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_challenge);
        TrainChallengeAdapter adapter = (TrainChallengeAdapter) list.getAdapter();
        TestApp.waitFor(() -> adapter.getData().size() == 2);
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (exercise.equals(adapter.getData().get(i).getExerciseName())) {
                // The loop counter changes, so the lambda needs a final copy of it.
                final int row = i;
                TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
                list.findViewHolderForAdapterPosition(row).itemView.performClick();
                return TrainScreens.next(mMain);
            }
        }
        throw new AssertionError("no challenge " + exercise);
    }

    /** Hands a picker's result back to the screen that opened it. */
    private static void pick(Activity from, Intent asked, Activity picker) {
        // receiveResult matches the request intent to the code it was started with, then calls the
        // opener's onActivityResult with the picker's code and data.
        Shadows.shadowOf(from).receiveResult(asked, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
    }

    /**
     * Builds a challenge from nothing: friend picker, action picker, count dialog, and then start,
     * which posts the challenge and opens its video.
     */
    @Test
    public void aChallengeIsSentToAPickedFriendWithAPickedActionAndCount() {
        TrainScreens.tabView(mMain, R.id.tv_add_challenge).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, TrainScreens.next(mMain)).setup().get();
        View start = detail.findViewById(R.id.btn_start_challenge);
        // Start stays disabled until both a friend and an action with a count have been chosen.
        assertEquals(false, start.isEnabled());

        detail.findViewById(R.id.iv_challenger_avatar).performClick();
        Intent askFriend = TrainScreens.next(detail);
        assertEquals(FriendActivity.class.getName(), askFriend.getComponent().getClassName());
        FriendActivity friends = Robolectric.buildActivity(FriendActivity.class, askFriend).setup().get();
        RecyclerView friendList = friends.findViewById(R.id.rv);
        TestApp.waitFor(() -> TestApp.texts(friends).contains("Rival Four"));
        // The challenge button in row 0 picks friend u4, who is checked later as partyIdTo.
        friendList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_challenge).performClick();
        pick(detail, askFriend, friends);

        detail.findViewById(R.id.ll_add_action).performClick();
        Intent askAction = TrainScreens.next(detail);
        assertEquals(ActionActivity.class.getName(), askAction.getComponent().getClassName());
        ActionActivity actions = Robolectric.buildActivity(ActionActivity.class, askAction).setup().get();
        RecyclerView actionList = actions.findViewById(R.id.rv_action);
        TestApp.waitFor(() -> TestApp.texts(actions).contains("Sandbag squat"));
        // Newest first: the squat is the second action.
        actionList.findViewHolderForAdapterPosition(1).itemView.performClick();
        pick(detail, askAction, actions);
        // Picking an action opens the count dialog, found as the latest dialog shown.
        Dialog count = ShadowDialog.getLatestDialog();
        // One tap up makes the count 16, the value that both the server and the video intent
        // receive.
        count.findViewById(R.id.ib_larger).performClick();
        // A click is taken once the main thread is done with the one before.
        TestApp.waitFor(() -> true);
        count.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Sandbag squat", ((TextView) detail.findViewById(R.id.tv_action_name)).getText().toString());
        assertEquals(true, start.isEnabled());

        // Lets queued main-thread work finish, so the start click is handled after the dialog's
        // confirm.
        TestApp.waitFor(() -> true);
        start.performClick();
        // The sent challenge is appended after the two from the fixture, as the third entry at
        // index 2.
        TestApp.waitFor(() -> mServer.collection("challenges").size() == 3);
        JsonObject sent = challenge(2);
        assertEquals("u4", sent.get("partyIdTo").getAsString());
        assertEquals("e1", sent.get("exerciseId").getAsString());
        assertEquals(16, sent.get("count").getAsInt());
        // The detail finishes once the send completes. Its next started intent is the video,
        // carrying the new challenge's id and the count 16.
        TestApp.waitFor(detail::isFinishing);
        Intent video = TrainScreens.next(detail);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(sent.get("id").getAsString(), video.getStringExtra(VideoActivity.KEY_CHALLENGE_ID));
        assertEquals(16, video.getIntExtra(VideoActivity.KEY_ACTION_COUNT, 0));

        // Back on the tab, the challenge just sent is listed with its dates.
        resumeTab();
        RecyclerView list = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_challenge);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        int row = 0;
        // Rows are searched by the new challenge's id. If the id is absent, the loop runs past the
        // end of the data and throws.
        while (!((TrainChallengeAdapter) list.getAdapter()).getData().get(row).getId().equals(sent.get("id").getAsString())) {
            row++;
        }
        int position = row;
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView dates = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_challenge_duration);
        // Today's date is formatted with the same MM/dd pattern, so the check holds on whatever
        // day the test runs.
        String today = new java.text.SimpleDateFormat("MM/dd", java.util.Locale.ROOT).format(new java.util.Date());
        assertTrue(dates.getText().toString(), dates.getText().toString().startsWith(today + " - "));
    }

    /** Shows the tab again, as coming back to it does. */
    private void resumeTab() {
        // Calls onResume directly on the tab's TrainFragment, which refreshes the challenge list
        // without pausing the main activity.
        for (android.support.v4.app.Fragment f : mMain.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrainFragment) {
                f.onResume();
            }
        }
    }

    /**
     * Accepting sets entry 0's status to 1, finishes the detail and starts the video. After a
     * refresh, the same row opens the video directly instead of the detail.
     */
    @Test
    public void anIncomingChallengeAcceptedInItsDetailMovesOnToTheVideo() {
        Intent intent = tapChallenge("Sandbag squat");
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Sandbag squat", ((TextView) detail.findViewById(R.id.tv_action_name)).getText().toString());
        detail.findViewById(R.id.btn_start_challenge).performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals(1, challenge(0).get("challengeStatus").getAsInt());
        assertEquals(VideoActivity.class.getName(), TrainScreens.next(detail).getComponent().getClassName());

        // Accepted and not yet done by u1: going, so the row now opens the video.
        resumeTab();
        RecyclerView list = (RecyclerView) TrainScreens.tabView(mMain, R.id.rv_challenge);
        TestApp.waitFor(() -> ((TrainChallengeAdapter) list.getAdapter()).getData().get(1).getChallengeStatus() == 1);
        assertEquals(VideoActivity.class.getName(), tapChallenge("Sandbag squat").getComponent().getClassName());
    }

    /**
     * Refusing sets status 2 and results 1 on entry 0 and finishes the detail. No screen is
     * started, so next returns null.
     */
    @Test
    public void aRefusedChallengeEndsAndOpensNothing() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tapChallenge("Sandbag squat")).setup().get();
        detail.findViewById(R.id.btn_reject_challenge).performClick();
        TestApp.waitFor(detail::isFinishing);
        assertEquals(2, challenge(0).get("challengeStatus").getAsInt());
        assertEquals(1, challenge(0).get("results").getAsInt());
        assertNull(TrainScreens.next(detail));
    }

    /**
     * Tapping the press challenge, which u1 has already done, opens the result screen. That screen
     * shows the fixture's finish date and time, formatted as the two assertions expect.
     */
    @Test
    public void ownDoneAttemptOfAGoingChallengeShowsItsFinishTime() {
        Intent intent = tapChallenge("Sandbag press");
        assertEquals(UncompletedActivity.class.getName(), intent.getComponent().getClassName());
        UncompletedActivity done = Robolectric.buildActivity(UncompletedActivity.class, intent).setup().get();
        assertEquals("03月06日", ((TextView) done.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("08:30", ((TextView) done.findViewById(R.id.tv_time)).getText().toString());
    }
}
