package com.velrinex.main.datebase;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.v2.explore.train.list.SearchActivity;
import com.velrinex.main.ui.v2.explore.train.list.SearchContract;
import com.velrinex.main.util.StorageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search history that the action and plan search screens keep on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Before
    public void setUp() {
        TestApp.server("search.json");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        // The store outlives a test: start from a device that has searched nothing.
        Realm.getDefaultInstance().executeTransaction(
                realm -> realm.where(SearchHistory.class).findAll().deleteAllFromRealm());
    }

    private static SearchActivity open(SearchContract.IView.Type type) {
        return Robolectric.buildActivity(SearchActivity.class, SearchActivity.newIntent(type)).setup().get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity screen, String keyword) throws InterruptedException {
        EditText field = screen.findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitFor(() -> true);
        // Searches a person makes are apart in time.
        Thread.sleep(5);
    }

    /** The history the screen shows, or nothing when its title is hidden. */
    private static List<String> history(SearchActivity screen) {
        if (screen.findViewById(R.id.ll_history_title).getVisibility() != View.VISIBLE) {
            return Collections.emptyList();
        }
        RecyclerView list = screen.findViewById(R.id.rv_item);
        TestApp.waitFor(() -> true);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_search_history)).getText().toString());
        }
        return shown;
    }

    @Test
    public void searchesShowNewestFirstAndOnceEach() throws Exception {
        SearchActivity screen = open(SearchContract.IView.Type.ACTION);
        assertEquals(Collections.emptyList(), history(screen));
        search(screen, "squat");
        search(screen, "press");
        search(screen, "squat");

        assertEquals(Arrays.asList("squat", "press"), history(open(SearchContract.IView.Type.ACTION)));
    }

    @Test
    public void eachScreenListsAndClearsOnlyItsOwnSearches() throws Exception {
        search(open(SearchContract.IView.Type.ACTION), "squat");
        SearchActivity plans = open(SearchContract.IView.Type.PLAN);
        search(plans, "beginner");

        plans = open(SearchContract.IView.Type.PLAN);
        assertEquals(Collections.singletonList("beginner"), history(plans));
        plans.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(Collections.emptyList(), history(plans));
        assertEquals(Collections.emptyList(), history(open(SearchContract.IView.Type.PLAN)));

        assertEquals(Collections.singletonList("squat"), history(open(SearchContract.IView.Type.ACTION)));
    }
}
