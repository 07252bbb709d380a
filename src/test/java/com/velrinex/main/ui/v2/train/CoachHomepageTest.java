/*
 * Exercises a coach's homepage against the server that TrainTabTest.signIn seeds and signs in,
 * acting as user u1 with coach u2. Pages are built from CoachHomepageActivity intents and are
 * taken as loaded once their bottom bar is visible. Follow clicks are checked both on the page's
 * counts and label and in the server's concerns collection. The consultation button's result is
 * read from the started intents, such as the message list, a chat URI, the payment screen or the
 * price screen. The second test changes the counsels data and the stored user to reach each
 * branch.
 */
package com.velrinex.main.ui.v2.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.v2.explore.coach.MessageListActivity;
import com.velrinex.main.ui.v2.personal.wallet.SetQueryAmountActivity;
import com.velrinex.main.ui.v2.personal.wallet.query.QueryPaymentActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * A coach's homepage, opened from a recommended coach on the train tab: details, tags, plans,
 * articles, following, and the hand-over to messaging the coach.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachHomepageTest {

    /**
     * Returned by TrainTabTest.signIn in setUp, and read by follows and changed by the second
     * test.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TrainTabTest.signIn();
    }

    /**
     * The bottom bar becoming VISIBLE is the sign that the page has finished loading.
     */
    private static CoachHomepageActivity open(Intent intent) {
        CoachHomepageActivity page = Robolectric.buildActivity(CoachHomepageActivity.class, intent).setup().get();
        TestApp.waitFor(() -> page.findViewById(R.id.ll_coach_bottom).getVisibility() == View.VISIBLE);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks once the looper has let ButterKnife take clicks again, and gives what was started. */
    private static Intent click(Activity activity, int id) {
        // The always-true condition only makes waitFor run the looper once before the click.
        TestApp.waitFor(() -> true);
        activity.findViewById(id).performClick();
        // Gives null when the click started nothing, which the second test checks.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private boolean follows(String user, String coach) {
        // Each element is cast to JsonObject. Returns true as soon as one relation has this userId
        // and targetId.
        for (Object relation : mServer.collection("concerns")) {
            JsonObject r = (JsonObject) relation;
            if (r.get("userId").getAsString().equals(user) && r.get("targetId").getAsString().equals(coach)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRecommendedCoachsPageShowsTheCoachFollowsAndHandsOverToMessaging() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.waitFor(() -> TrainTabTest.coaches(main).size() == 2);
        // Waits until the first recommended coach has a bound view holder, so its itemView can be
        // clicked.
        TestApp.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_recommend_trainer))
                .findViewHolderForAdapterPosition(0) != null);
        ((RecyclerView) main.findViewById(R.id.rv_recommend_trainer)).findViewHolderForAdapterPosition(0)
                .itemView.performClick();
        Intent opened = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CoachHomepageActivity.class.getName(), opened.getComponent().getClassName());

        CoachHomepageActivity page = open(opened);
        // Waits for the coach's name, store, tags, introduction, plan and article texts together.
        TestApp.waitFor(() -> TestApp.texts(page).containsAll(Arrays.asList("Coach Lin", "门店: Lin Strength Room",
                "Patient", "Strict", "Strength and sandbag coach.", "Starter week", "Morning drills with the bag")));
        assertEquals("1", text(page, R.id.tv_message_count));
        assertEquals("0", text(page, R.id.tv_concern_count));
        assertEquals("1", text(page, R.id.tv_fans_count));
        assertEquals("关注", text(page, R.id.tv_concern));

        page.findViewById(R.id.tv_concern).performClick();
        // Following raises the fan count from 1 to 2, and the server now holds a u1 → u2 relation.
        TestApp.waitFor(() -> "2".equals(text(page, R.id.tv_fans_count)));
        assertEquals("已关注", text(page, R.id.tv_concern));
        assertTrue(follows("u1", "u2"));

        // Opened again, the page shows the coach as followed; a click unfollows.
        CoachHomepageActivity again = open(CoachHomepageActivity.newIntent("u2"));
        assertEquals("已关注", text(again, R.id.tv_concern));
        again.findViewById(R.id.tv_concern).performClick();
        // Unfollowing brings the fan count back to 1 and removes the relation.
        TestApp.waitFor(() -> "1".equals(text(again, R.id.tv_fans_count)));
        assertEquals("关注", text(again, R.id.tv_concern));
        assertTrue(!follows("u1", "u2"));

        // 留言 opens the coach's messages; the consultation, with counts left, opens the chat.
        Intent messages = click(again, R.id.tv_leave_message);
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals("u2", messages.getStringExtra("COACH_ID"));
        click(again, R.id.tv_query_coach);
        // The chat is started later than the click, so the test waits for it.
        TestApp.waitFor(() -> Shadows.shadowOf(again).peekNextStartedActivity() != null);
        Uri chat = Shadows.shadowOf(again).getNextStartedActivity().getData();
        // The chat is an intent with data: scheme "rong", path "/conversation/private", and the
        // coach's id and name as query parameters.
        assertEquals("rong", chat.getScheme());
        assertEquals("/conversation/private", chat.getPath());
        assertEquals("u2", chat.getQueryParameter("targetId"));
        assertEquals("Coach Lin", chat.getQueryParameter("title"));
    }

    @Test
    public void theConsultationAsksToPayWhenUsedUpIsOffWithoutAPriceAndSetsThePriceOnOnesOwnPage() {
        ((JsonObject) mServer.collection("counsels").get(0)).addProperty("leftCount", 0);
        CoachHomepageActivity lin = open(CoachHomepageActivity.newIntent("u2"));
        click(lin, R.id.tv_query_coach);
        TestApp.waitFor(() -> Shadows.shadowOf(lin).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(lin).getNextStartedActivity();
        assertEquals(QueryPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // With no uses left, the click opens the payment screen for u2 and shows the used-up
        // toast.
        assertEquals("u2", pay.getStringExtra("COACH_ID"));
        assertEquals("咨询次数已用完,请重新购买", ShadowToast.getTextOfLatestToast());

        CoachHomepageActivity mei = open(CoachHomepageActivity.newIntent("u3"));
        // u3 has no consultation on, so the click starts nothing and only shows a toast.
        assertNull(click(mei, R.id.tv_query_coach));
        TestApp.waitFor(() -> "该教练未开启咨询".equals(ShadowToast.getTextOfLatestToast()));

        // Switches to coach u2 with a token that the server issues for u2.
        StorageUtils.put("ACCESS_TOKEN", mServer.issueToken("u2"));
        StorageUtils.put("USER_ID", "u2");
        CoachHomepageActivity mine = open(CoachHomepageActivity.newIntent("u2"));
        // On one's own page the follow button is GONE, and the consultation button opens the price
        // screen.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_concern).getVisibility());
        assertEquals(SetQueryAmountActivity.class.getName(),
                click(mine, R.id.tv_query_coach).getComponent().getClassName());
    }
}
