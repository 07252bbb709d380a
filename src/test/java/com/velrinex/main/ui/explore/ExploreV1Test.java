/*
 * Drives the version-1 explore tab under Robolectric against an ApiServer loaded from
 * explore-v1.json, signed in as u1. Each test builds MainActivity from newVersion1Intent and
 * clicks the explore tab. It then takes the intent that screen recorded, for DetailActivity or
 * SearchActivity, and builds that activity itself, because Robolectric records started activities
 * rather than launching them. Results are checked on screen, through TestApp.texts and selected
 * states, and in the server's collections such as docPraises and docCollects.
 */
package com.velrinex.main.ui.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.explore.article.DetailActivity;
import com.velrinex.main.ui.explore.coach.SearchActivity;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.stub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The version-1 explore tab, reached from settings' version-1 main screen: articles with
 * their detail (like, collect), coaches and the coach search with its history.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreV1Test {

    private ApiServer mServer;

    @Before
    public void setUp() {
        // A new server is made for each test, so likes, collects and kept searches from one test
        // do not carry into the next.
        mServer = TestApp.server("explore-v1.json");
        // The token and user id are stored before any activity is built, so every screen in these
        // tests starts as user u1.
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
    }

    /**
     * Both tests start here, so the explore tab is the one shown when their steps begin.
     */
    private MainActivity openExploreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newVersion1Intent(RuntimeEnvironment.getApplication())).setup().get();
        main.findViewById(R.id.tv_tab_explore).performClick();
        TestApp.waitFor(() -> true);
        return main;
    }

    @Test
    public void anArticleOpensAndIsLikedAndCollected() {
        MainActivity main = openExploreTab();
        // The article list is awaited before any row is touched, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet.
        TestApp.waitFor(() -> TestApp.texts(main).contains("Eating before training"));
        RecyclerView list = main.findViewById(R.id.rv_item);
        // Row 0 is the banner header; the newest article comes first.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The click only records the intent; building DetailActivity from it below is what opens
        // the article.
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        TestApp.waitFor(() -> TestApp.texts(detail).contains("Eating before training"));
        // A single like is checked twice, first by the like icon turning selected and then by
        // docPraises holding exactly one entry.
        detail.findViewById(R.id.ll_like).performClick();
        TestApp.waitFor(() -> detail.findViewById(R.id.iv_like).isSelected());
        assertEquals(1, mServer.collection("docPraises").size());
        detail.findViewById(R.id.ll_collect).performClick();
        TestApp.waitFor(() -> detail.findViewById(R.id.iv_collect).isSelected());
        // The second collect click undoes the first, and the wait on the icon comes before
        // docCollects is counted, so it is expected to be empty.
        detail.findViewById(R.id.ll_collect).performClick();
        TestApp.waitFor(() -> !detail.findViewById(R.id.iv_collect).isSelected());
        assertEquals(0, mServer.collection("docCollects").size());
    }

    @Test
    public void coachesAreListedAndSearchedAndTheSearchIsKept() {
        MainActivity main = openExploreTab();
        ViewPager pager = main.findViewById(R.id.vp_explore);
        // Page 1 of the explore pager is the coach list, and both seeded coaches must show there
        // before the search is opened.
        pager.setCurrentItem(1);
        TestApp.waitFor(() -> TestApp.texts(main).contains("Coach Wang"));
        assertTrue(TestApp.texts(main).contains("Coach Lee"));
        main.findViewById(R.id.iv_search).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("wang");
        // The search runs through the keyboard's search action on the box, and the query wang must
        // keep Coach Wang and drop Coach Lee.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> TestApp.texts(search).contains("Coach Wang"));
        assertTrue(!TestApp.texts(search).contains("Coach Lee"));
        // The first search screen is finished, and a new one is built from the same intent, to
        // show that the query outlives the activity.
        search.finish();

        // The search is kept: the screen opens on it, and a tap on it searches again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        RecyclerView history = again.findViewById(R.id.rv_item);
        TestApp.waitFor(() -> TestApp.texts(again).contains("wang"));
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestApp.waitFor(() -> TestApp.texts(again).contains("Coach Wang"));

        // Emptying the box goes back to the kept searches; deleting the last one hides the list.
        again.findViewById(R.id.tv_cancel).performClick();
        // The non-null adapter is part of the condition because, as the next steps show, the list
        // loses its adapter once no kept search is left.
        TestApp.waitFor(() -> history.getAdapter() != null && TestApp.texts(again).contains("wang"));
        history.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        TestApp.waitFor(() -> history.getAdapter() == null);
        // With the box emptied and no kept search left, the cancel button's label is back to 取消.
        assertEquals("取消", ((TextView) again.findViewById(R.id.tv_cancel)).getText().toString());
    }
}
