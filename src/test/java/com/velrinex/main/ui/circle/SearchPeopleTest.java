/*
 * Searches people by name from the circle tab's add-friend button, follows or unfollows them from
 * the result row, and checks both the row's label and the ApiServer's concerns collection. After a
 * follow, the personal tab's follow count and a freshly opened followed feed must show it too.
 * follows() checks the stored follows by matching their JSON text.
 */
package com.velrinex.main.ui.circle;

import static com.velrinex.main.ui.circle.CircleScreens.feed;
import static com.velrinex.main.ui.circle.CircleScreens.next;
import static com.velrinex.main.ui.circle.CircleScreens.row;
import static com.velrinex.main.ui.circle.CircleScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.circle.friend.SearchActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Finding people by name from the circle tab and following or unfollowing them.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleTest {

    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("circle.json");
    }

    /** Opens the search from the circle tab and searches for {@code name}; gives the result list. */
    private static RecyclerView search(MainActivity main, String name) {
        // The search runs on the keyboard's search action, not on each typed letter. The test then
        // waits until the results arrive.
        main.findViewById(R.id.ib_add_friend).performClick();
        SearchActivity search = next(SearchActivity.class);
        EditText field = search.findViewById(R.id.et_search);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.rv_item);
        TestApp.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    private static boolean follows(ApiServer server, String user, String target) {
        // This matches only a record whose fields are exactly userId then targetId. A record with
        // extra fields or another order would not count as a follow.
        return server.collection("concerns").toString().contains("{\"userId\":\"" + user + "\",\"targetId\":\"" + target + "\"}");
    }

    @Test
    public void aPersonFollowedFromTheSearchShowsInTheFollowedFeedAndTheFollowCount() {
        MainActivity main = CircleScreens.openCircle();
        RecyclerView found = search(main, "bob");
        // "bob" matches exactly one person, Bob Squat, user u3.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Bob Squat", text(row(found, 0), R.id.tv_nickname));
        assertEquals("关注", text(row(found, 0), R.id.tv_concern));

        row(found, 0).findViewById(R.id.ll_concern).performClick();
        TestApp.waitFor(() -> "已关注".equals(text(row(found, 0), R.id.tv_concern)));
        // The follow is stored from u1 to u3.
        assertTrue(follows(mServer, "u1", "u3"));

        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView count = main.findViewById(R.id.tv_concern_count);
        // u1 followed only u2 before this, so the count becomes 2.
        TestApp.waitFor(() -> "2".contentEquals(count.getText()));

        // A new main screen loads the followed feed again. With u3 followed it now holds all four
        // articles in newest order.
        RecyclerView followed = feed(CircleScreens.openCircle(), "关注");
        List<String> contents = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) followed.getAdapter()).getData()) {
            contents.add(((CircleArticleDetail) item).getContent());
        }
        assertEquals("[My first post, Rest day stretch, Leg day, Morning run done]", contents.toString());
    }

    @Test
    public void unfollowingEndsAMutualFollowAndFollowingAgainRestoresIt() {
        RecyclerView found = search(CircleScreens.openCircle(), "alice");
        // u1 and u2 follow each other, so the label starts as 互相关注.
        assertEquals("互相关注", text(row(found, 0), R.id.tv_concern));

        row(found, 0).findViewById(R.id.ll_concern).performClick();
        TestApp.waitFor(() -> "关注".equals(text(row(found, 0), R.id.tv_concern)));
        // Unfollowing removes only u1's follow, while u2's follow of u1 stays and the label falls
        // back to 关注.
        assertTrue(!follows(mServer, "u1", "u2") && follows(mServer, "u2", "u1"));

        row(found, 0).findViewById(R.id.ll_concern).performClick();
        TestApp.waitFor(() -> "互相关注".equals(text(row(found, 0), R.id.tv_concern)));
        // Following again stores u1 to u2 once more and the label returns to 互相关注.
        assertTrue(follows(mServer, "u1", "u2"));
    }
}
