/*
 * Covers the version-2 and version-1 homepages against personal.json, signed in as u1 through
 * PersonalTab unless a test signs in someone else. follows() scans the server's concerns
 * collection for a userId and targetId pair, so follow and unfollow clicks are checked in the
 * stored data and not only on screen. fans() digs the FriendAdapter out of the FriendFragment
 * whose TYPE argument is FANS. Screens are chained by a click followed by building the next
 * activity; a coach's page is checked instead to start CoachHomepageActivity and finish itself.
 */
package com.velrinex.main.ui.personal;

import static com.velrinex.main.TestApp.next;
import static com.velrinex.main.ui.personal.PersonalTab.click;
import static com.velrinex.main.ui.personal.PersonalTab.next;
import static com.velrinex.main.ui.personal.PersonalTab.text;
import static com.velrinex.main.ui.personal.PersonalTab.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.FriendAdapter;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.ui.personal.homepage.friend.FriendActivity;
import com.velrinex.main.ui.personal.homepage.friend.FriendFragment;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.stub.ApiServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's own homepage and others' (articles, plans, follows and fans), following back
 * and unfollowing; a coach's page goes on to the coach homepage.
 */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest {
    private ApiServer mServer;

    @Before
    public void setUp() {
        // signIn stores u1's token, id, mobile and a non-coach flag, and it has to run before any
        // screen is built.
        mServer = TestApp.server("personal.json");
        PersonalTab.signIn();
    }

    private boolean follows(String user, String target) {
        // Returns true at the first row that matches both ids, so duplicate rows are not told
        // apart and the count of follows is never checked here.
        for (JsonElement c : mServer.collection("concerns")) {
            if (user.equals(c.getAsJsonObject().get("userId").getAsString())
                    && target.equals(c.getAsJsonObject().get("targetId").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static FriendAdapter fans(HomepageActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Several FriendFragments can be attached at once, and the TYPE argument picks out the
            // fans page. getView() is null until a fragment's view exists, so this must run after
            // the homepage has laid that page out.
            if (f instanceof FriendFragment && f.getArguments().getSerializable("TYPE") == FansQueryType.FANS) {
                return (FriendAdapter) ((RecyclerView) f.getView().findViewById(R.id.rv_item)).getAdapter();
            }
        }
        // A missing fans page fails with a message here instead of returning null to the caller.
        throw new AssertionError("no fans page");
    }

    private static String concernOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_concern)).getText().toString();
    }

    @Test
    public void theOwnHomepageListsArticlesFollowsAndFansAndAFanIsFollowedBack() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.ll_article_count).performClick();
        // With two arguments, next resolves to TestApp's import; the three-argument form is
        // PersonalTab's, which clicks a view first.
        HomepageActivity home = next(main, HomepageActivity.class);
        waitForRow(home, "Morning run by the river.");
        List<String> texts = TestApp.texts(home);
        assertTrue(texts.toString(), texts.contains("Runner One"));
        // Hill sprints. is not expected on the user's own page.
        assertFalse(texts.contains("Hill sprints."));
        // The follow button is hidden on one's own homepage.
        assertEquals(View.GONE, home.findViewById(R.id.tv_concern).getVisibility());

        // Friend Three follows back already; Fan Four is offered a follow.
        assertEquals("互相关注", concernOf(waitForRow(home, "Friend Three")));
        View fan = waitForRow(home, "Fan Four");
        assertEquals("关注", concernOf(fan));
        // The click should add a u1 to u4 concern on the server and relabel the row 已关注. The row
        // is looked up again by its text because the list can give the same item a different view.
        fan.findViewById(R.id.ll_concern).performClick();
        TestApp.waitFor(() -> follows("u1", "u4"));
        TestApp.waitFor(() -> "已关注".equals(concernOf(waitForRow(home, "Fan Four"))));
    }

    @Test
    public void aFollowedUsersPageIsUnfollowedAndACoachsGoesToTheCoachHomepage() {
        MainActivity main = PersonalTab.open();
        main.findViewById(R.id.ll_concern_count).performClick();
        FriendActivity follows = next(main, FriendActivity.class);
        // The follow count opens FriendActivity, with the header 我的关注.
        assertEquals("我的关注", text(follows, R.id.tv_head));
        waitForRow(follows, "Coach Two");

        waitForRow(follows, "Friend Three").performClick();
        HomepageActivity friend = next(follows, HomepageActivity.class);
        TestApp.waitFor(() -> "已关注".equals(text(friend, R.id.tv_concern)));
        assertEquals("Hill runner.", text(friend, R.id.tv_description));
        // click() first asserts that the button is enabled, so a button still disabled during a
        // request fails the test instead of the click being silently lost.
        click(friend, R.id.tv_concern);
        TestApp.waitFor(() -> "关注".equals(text(friend, R.id.tv_concern)));
        assertFalse(follows("u1", "u3"));
        // Five rounds of following and unfollowing: the fans list shows its one fan once.
        for (int round = 0; round < 5; round++) {
            click(friend, R.id.tv_concern);
            TestApp.waitFor(() -> "已关注".equals(text(friend, R.id.tv_concern)));
            TestApp.settle();
            // After each follow the fans adapter must hold exactly one entry, so five rounds of
            // following again never list the same fan twice.
            assertEquals(1, fans(friend).getData().size());
            click(friend, R.id.tv_concern);
            TestApp.waitFor(() -> "关注".equals(text(friend, R.id.tv_concern)));
        }

        waitForRow(follows, "Coach Two").performClick();
        // Opening a coach's page starts CoachHomepageActivity and finishes the homepage.
        // nextIntent polls until an intent is recorded, because the redirect need not happen
        // during setup.
        HomepageActivity coach = next(follows, HomepageActivity.class);
        assertEquals(CoachHomepageActivity.class.getName(),
                PersonalTab.nextIntent(coach).getComponent().getClassName());
        assertTrue(coach.isFinishing());
    }

    @Test
    public void theVersion1HomepageListsTheUsersArticlesAndPlans() {
        // The version-1 HomepageActivity is written out in full since the imported name is the
        // version-2 one. It is reached from settings' tv_homepage through PersonalTab's
        // three-argument next.
        com.velrinex.main.ui.personal.homepage.HomepageActivity home = next(PersonalTab.settings(),
                com.velrinex.main.ui.personal.homepage.HomepageActivity.class, R.id.tv_homepage);
        // Each count is read with its label, as in 关注 2, because number and prefix share one
        // TextView. The wait on the first count covers the load.
        TestApp.waitFor(() -> "关注 2".equals(text(home, R.id.tv_concern_count)));
        assertEquals("粉丝 2", text(home, R.id.tv_fans_count));
        assertEquals("积分 100", text(home, R.id.tv_point));
        assertEquals("Riverside", text(home, R.id.tv_location));
        waitForRow(home, "Morning run by the river.");
        waitForRow(home, "Starter week");

        // The fans count opens the user's fans.
        click(home, R.id.tv_fans_count);
        FriendActivity fans = next(home, FriendActivity.class);
        assertEquals("我的粉丝", text(fans, R.id.tv_head));
        waitForRow(fans, "Fan Four");
    }

    @Test
    public void aCoachsVersion1HomepageGoesToTheCoachHomepage() {
        // Signing in as u2 with the coach flag true makes the version-1 homepage redirect the same
        // way the version-2 one does.
        PersonalTab.signIn("u2", "13900000002", true);
        ConfigActivity settings = PersonalTab.settings();
        com.velrinex.main.ui.personal.homepage.HomepageActivity home = next(settings,
                com.velrinex.main.ui.personal.homepage.HomepageActivity.class, R.id.tv_homepage);
        assertEquals(CoachHomepageActivity.class.getName(),
                PersonalTab.nextIntent(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
