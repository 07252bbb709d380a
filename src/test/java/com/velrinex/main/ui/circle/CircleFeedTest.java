/*
 * Drives the circle screens through Robolectric as user u1, starting each test from the main
 * screen's circle tab through CircleScreens, and checks two things: what the feeds and the article
 * detail show, and what the ApiServer seeded from circle.json has stored. Helpers read feed items
 * from adapter data, read comments from their rows, and type into the reply popup. Row positions
 * in the asserts follow each feed's own order. For example, "Leg day" is row 2 of the 最新 feed but
 * row 0 of the 热门 feed, so the same article is reached at different positions per tab. Counts such
 * as 4 articles, 3 comments or 2 follows are the seed's starting sizes.
 */
package com.velrinex.main.ui.circle;

import static com.velrinex.main.ui.circle.CircleScreens.feed;
import static com.velrinex.main.ui.circle.CircleScreens.next;
import static com.velrinex.main.ui.circle.CircleScreens.popup;
import static com.velrinex.main.ui.circle.CircleScreens.row;
import static com.velrinex.main.ui.circle.CircleScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.circle.article.DetailActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.FeedbackActivity;
import com.velrinex.stub.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The circle's hot, followed and newest feeds, an article's detail with likes, comments and
 * replies, following authors, reporting, deleting and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    /**
     * Server whose collections the tests read back to check what the app stored; it is reassigned
     * before every test.
     */
    private ApiServer mServer;

    @Before
    public void setUp() {
        mServer = TestApp.server("circle.json");
    }

    /**
     * Reads the adapter's data rather than its rows, so it lists every article in feed order,
     * including rows scrolled out of view. Each item must be a CircleArticleDetail or the cast
     * throws.
     */
    private static List<String> contents(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add(((CircleArticleDetail) item).getContent());
        }
        return out;
    }

    /** What the article's comments say, as their rows show it. */
    private static List<String> comments(DetailActivity detail) {
        // Adapter position 0 holds a row that is not a comment, so comment i is read from row i +
        // 1. With three comments, rows 1, 2 and 3 are read, while getData().size() counts only the
        // comments.
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size(); i++) {
            out.add(text(row(list, i + 1), R.id.tv_content));
        }
        return out;
    }

    /** Writes into the open reply box and sends it. */
    private static void send(String text) {
        // Asserting the box is showing first makes a reply typed into a closed or missing box fail
        // here instead of silently doing nothing.
        PopupWindow box = popup();
        assertTrue(box.isShowing());
        ((EditText) box.getContentView().findViewById(R.id.et_comment)).setText(text);
        // An empty text is still sent, which lets a test check that the screen refuses it.
        box.getContentView().findViewById(R.id.btn_post).performClick();
    }

    @Test
    public void aLikeShowsInTheFeedsAndACommentAndAReplyShowUnderTheArticleWhenItOpensAgain() {
        // Reads each tab's order, then opens "Morning run done" from the followed feed, where it
        // is row 1.
        MainActivity main = CircleScreens.openCircle();
        assertEquals("[Leg day, My first post, Rest day stretch, Morning run done]", contents(feed(main, "热门")).toString());
        assertEquals("[My first post, Rest day stretch, Leg day, Morning run done]", contents(feed(main, "最新")).toString());
        RecyclerView followed = feed(main, "关注");
        assertEquals("[My first post, Morning run done]", contents(followed).toString());
        row(followed, 1).performClick();
        DetailActivity detail = next(DetailActivity.class);
        // The detail loads asynchronously, so the test waits for the comment count before reading
        // the other texts.
        TestApp.waitFor(() -> TestApp.texts(detail).contains("全部评论（1）"));
        assertTrue(TestApp.texts(detail).containsAll(List.of("Alice Lift", "12月1日 07:30 Park", "Morning run done",
                "0人赞过", "Bob Squat", "Nice pace")));
        // One like in the detail must show in every place the article appears: the followed row it
        // was opened from and row 3 of the 热门 feed.
        detail.findViewById(R.id.ll_like).performClick();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("1人赞过"));
        assertTrue(detail.findViewById(R.id.iv_like).isSelected());
        View likedRow = row(followed, 1);
        // The followed feed shows the bare count "1", while the 热门 feed's row shows "1人点赞" for the
        // same like.
        assertEquals("1", text(likedRow, R.id.tv_like_count));
        assertTrue(likedRow.findViewById(R.id.iv_like).isSelected());
        assertEquals("1人点赞", text(row(feed(main, "热门"), 3), R.id.tv_like_count));
        // A tap on someone else's comment replies to its author; the comment line answers no one.
        row(detail.findViewById(R.id.rv_comment), 1).performClick();
        // The hint names the author with a trailing space, and the sent reply shows with that
        // prefix later.
        assertEquals("@Bob Squat ", ((EditText) popup().getContentView().findViewById(R.id.et_comment)).getHint().toString());
        send("Thanks Bob");
        TestApp.waitFor(() -> TestApp.texts(detail).contains("全部评论（2）"));
        detail.findViewById(R.id.tv_comment).performClick();
        send("Great run");
        TestApp.waitFor(() -> TestApp.texts(detail).contains("全部评论（3）"));
        // Closing and reopening the article makes it load again from the server, so the counts
        // below prove the like and both comments were stored.
        detail.finish();

        row(feed(main, "关注"), 1).performClick();
        DetailActivity again = next(DetailActivity.class);
        TestApp.waitFor(() -> TestApp.texts(again).contains("全部评论（3）"));
        assertTrue(TestApp.texts(again).contains("1人赞过"));
        assertEquals("[Nice pace, @Bob Squat Thanks Bob, Great run]", comments(again).toString());
        // The seed holds 3 comments, so the reply is appended at index 3 and the plain comment at
        // index 4. Their replyUser values "u3" and "" join to "u3|".
        JsonObject reply = mServer.collection("comments").get(3).getAsJsonObject();
        JsonObject comment = mServer.collection("comments").get(4).getAsJsonObject();
        assertEquals("u3|", reply.get("replyUser").getAsString() + "|" + comment.get("replyUser").getAsString());
    }

    @Test
    public void aSecondLikeFromTheFeedTakesTheLikeBackAndTheHotFeedFollows() {
        MainActivity main = CircleScreens.openCircle();
        RecyclerView hot = feed(main, "热门");
        RecyclerView latest = feed(main, "最新");
        // "Leg day" is row 2 of the 最新 feed and row 0 of the 热门 feed, and starts with 1 like.
        View legDay = row(latest, 2);
        assertEquals("1", text(legDay, R.id.tv_like_count));

        legDay.findViewById(R.id.ll_like).performClick();
        // The row is fetched again on each check because the list may rebind the view after the
        // update.
        TestApp.waitFor(() -> "2".equals(text(row(latest, 2), R.id.tv_like_count)));
        assertTrue(row(latest, 2).findViewById(R.id.iv_like).isSelected());
        assertEquals("2人点赞", text(row(hot, 0), R.id.tv_like_count));
        // The stored likes go from the seed's 1 to 2, then back to 1.
        assertEquals(2, mServer.collection("articlePraises").size());

        row(latest, 2).findViewById(R.id.ll_like).performClick();
        TestApp.waitFor(() -> "1".equals(text(row(latest, 2), R.id.tv_like_count)));
        assertFalse(row(latest, 2).findViewById(R.id.iv_like).isSelected());
        assertEquals("1人点赞", text(row(hot, 0), R.id.tv_like_count));
        assertEquals(1, mServer.collection("articlePraises").size());
    }

    @Test
    public void followingAnAuthorFromTheNewestFeedMarksEachOfTheirArticles() {
        MainActivity main = CircleScreens.openCircle();
        RecyclerView latest = feed(main, "最新");
        // Only authors not yet followed, other than oneself, offer the button.
        assertEquals(View.GONE, row(latest, 0).findViewById(R.id.btn_concern).getVisibility());
        assertEquals(View.GONE, row(latest, 3).findViewById(R.id.btn_concern).getVisibility());
        assertEquals("关注", text(row(latest, 2), R.id.btn_concern));

        row(latest, 1).findViewById(R.id.btn_concern).performClick();
        TestApp.waitFor(() -> row(latest, 1).findViewById(R.id.btn_concern).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(latest, 2).findViewById(R.id.btn_concern).getVisibility());
        // Row 2's button is hidden but its label still changed to 已关注.
        assertEquals("已关注", text(row(latest, 2), R.id.btn_concern));
        // The seed holds 2 follows, so the new one lands at index 2.
        assertEquals("u3", mServer.collection("concerns").get(2).getAsJsonObject().get("targetId").getAsString());
    }

    @Test
    public void anotherAuthorIsFollowedFromTheirArticleWhileOnesOwnArticleOffersNoButton() {
        MainActivity main = CircleScreens.openCircle();
        row(feed(main, "最新"), 2).performClick();
        DetailActivity detail = next(DetailActivity.class);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("Leg day"));
        View follow = detail.findViewById(R.id.btn_concern);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", text(detail.getWindow().getDecorView(), R.id.btn_concern));

        follow.performClick();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("已关注"));
        // The stored follows grow from 2 to 3.
        assertEquals(3, mServer.collection("concerns").size());
        assertEquals("u3", mServer.collection("concerns").get(2).getAsJsonObject().get("targetId").getAsString());
        detail.finish();

        row(feed(main, "最新"), 0).performClick();
        DetailActivity mine = next(DetailActivity.class);
        TestApp.waitFor(() -> TestApp.texts(mine).contains("My first post"));
        assertEquals(View.GONE, mine.findViewById(R.id.btn_concern).getVisibility());
    }

    @Test
    public void onlyOwnCommentsCanBeDeletedAndAnEmptyCommentIsRefused() {
        MainActivity main = CircleScreens.openCircle();
        row(feed(main, "最新"), 2).performClick();
        DetailActivity detail = next(DetailActivity.class);
        TestApp.waitFor(() -> TestApp.texts(detail).contains("全部评论（2）"));
        RecyclerView list = detail.findViewById(R.id.rv_comment);
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.tv_delete).getVisibility());

        // One's own comment takes no reply.
        row(list, 1).performClick();
        // popup() may be null when no popup was ever shown, so both outcomes count as no reply
        // box.
        assertTrue(popup() == null || !popup().isShowing());
        detail.findViewById(R.id.tv_comment).performClick();
        send("");
        TestApp.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 1).findViewById(R.id.tv_delete).performClick();
        // Deleting waits for a confirmation dialog, and its 确定 button must be clicked before
        // anything is removed.
        CircleScreens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(() -> TestApp.texts(detail).contains("全部评论（1）"));
        assertEquals("[Strong]", comments(detail).toString());
        // The seed's 3 stored comments drop to 2.
        assertEquals(2, mServer.collection("comments").size());
    }

    @Test
    public void othersArticlesAreReportedAndOnesOwnIsDeletedFromEveryFeed() {
        MainActivity main = CircleScreens.openCircle();
        RecyclerView hot = feed(main, "热门");
        RecyclerView latest = feed(main, "最新");
        // On "Leg day" (row 2 of the 最新 feed, article a2) the button opens the feedback screen in
        // report mode.
        row(latest, 2).findViewById(R.id.iv_more).performClick();
        FeedbackActivity report = next(FeedbackActivity.class);
        assertTrue(TestApp.texts(report).contains("举报"));
        ((EditText) report.findViewById(R.id.et_content)).setText("Spam");
        report.findViewById(R.id.tv_right).performClick();
        TestApp.waitFor(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = mServer.collection("reports").get(0).getAsJsonObject();
        assertEquals("a2 Spam", kept.get("articleId").getAsString() + " " + kept.get("reason").getAsString());

        // Row 1 of the 热门 feed is u1's "My first post".
        row(feed(main, "热门"), 1).performClick();
        DetailActivity mine = next(DetailActivity.class);
        TestApp.waitFor(() -> TestApp.texts(mine).contains("My first post"));
        mine.findViewById(R.id.iv_more).performClick();
        CircleScreens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        TestApp.waitFor(mine::isFinishing);
        // Both lists drop the deleted article without being reopened, and the stored articles go
        // from 4 to 3.
        assertEquals("[Rest day stretch, Leg day, Morning run done]", contents(latest).toString());
        assertEquals("[Leg day, Rest day stretch, Morning run done]", contents(hot).toString());
        assertEquals(3, mServer.collection("articles").size());
    }

    @Test
    public void sharingAnArticleGoesToTheShareService() {
        MainActivity main = CircleScreens.openCircle();
        row(feed(main, "最新"), 1).findViewById(R.id.ll_share).performClick();
        TestApp.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
