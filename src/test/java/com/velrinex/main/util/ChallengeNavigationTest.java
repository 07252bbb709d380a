/*
 * Robolectric tests that open PlanActivity as u1 against the challenges.json seed, switch its
 * pager to the second page and find the challenge list there by walking the view tree. Once six
 * rows are bound, row() finds a challenge by its exercise name and scrolls it into view. tap()
 * clicks that row and reports the class of the activity it started, or null, and status() reads
 * the row's status text. Each test then pairs a challenge state from the seed with the screen a
 * tap should open.
 */
package com.velrinex.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.ChallengeRecordAdapter;
import com.velrinex.main.ui.personal.my.record.PlanActivity;
import com.velrinex.main.ui.train.challenge.DetailActivity;
import com.velrinex.main.ui.train.challenge.result.ResultActivity;
import com.velrinex.main.ui.train.challenge.result.UncompletedActivity;
import com.velrinex.main.ui.train.video.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Which screen a tapped challenge opens, by its state as the server sends it, from the challenge
 * records tab (the signed-in user is u1; the seed names each challenge by its case).
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeNavigationTest {
    /**
     * The screen stays the same across the helpers, so each tap's started intent is read from it.
     */
    private Activity mScreen;
    /**
     * Assigned inside the wait in setUp, once the list exists and holds all six challenges.
     */
    private RecyclerView mList;

    @Before
    public void setUp() {
        TestApp.server("challenges.json");
        StorageUtils.put("USER_ID", "u1");
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        mScreen = Robolectric.buildActivity(PlanActivity.class).setup().get();
        ((ViewPager) mScreen.findViewById(R.id.vp_plan)).setCurrentItem(1);
        // The search is repeated on each poll, because the page's list may not exist until the
        // pager has built it; the wait ends only when all six seeded challenges are in the
        // adapter.
        TestApp.waitFor(() -> (mList = challengeList(mScreen.getWindow().getDecorView())) != null
                && mList.getAdapter().getItemCount() == 6);
    }

    /**
     * A depth-first search that returns the first RecyclerView, in child order, whose adapter is a
     * ChallengeRecordAdapter, or null when there is none.
     */
    private static RecyclerView challengeList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChallengeRecordAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = challengeList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the challenge with this exercise, scrolled into view. */
    private View row(String name) {
        ChallengeRecordAdapter adapter = (ChallengeRecordAdapter) mList.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (name.equals(adapter.getData().get(i).getExerciseName())) {
                // Scrolling and then letting the looper run lays the row out, since
                // findViewHolderForAdapterPosition gives null for rows that are not bound.
                mList.scrollToPosition(i);
                TestApp.waitFor(() -> true);
                View row = mList.findViewHolderForAdapterPosition(i).itemView;
                // Confirms that the bound row shows the name that was looked for, so a row bound
                // to a different item fails here and not later.
                assertEquals(name, ((TextView) row.findViewById(R.id.tv_action_name)).getText().toString());
                return row;
            }
        }
        // Reached only when no item has this exercise name; when several match, the first one
        // wins.
        throw new AssertionError("no row " + name);
    }

    /** The screen that a tap on the row opens, or null. */
    private String tap(String name) {
        row(name).performClick();
        Intent next = Shadows.shadowOf(mScreen).getNextStartedActivity();
        // Null when the click opened nothing, as for a refused challenge.
        return next == null ? null : next.getComponent().getClassName();
    }

    private String status(String name) {
        return ((TextView) row(name).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void aWaitingChallengeOpensTheVideoForItsStarterAndTheDetailForTheOtherSide() {
        // "待接受" is the waiting state. The starter of a waiting challenge opens the video, and the
        // other side opens the detail.
        assertEquals("待接受", status("mine ready"));
        assertEquals(VideoActivity.class.getName(), tap("mine ready"));
        assertEquals(DetailActivity.class.getName(), tap("theirs ready"));
    }

    @Test
    public void aGoingChallengeOpensTheVideoUntilTheSignedInSideHasDoneIt() {
        // "进行中" is the going state, checked on a challenge that u1 has already done.
        assertEquals("进行中", status("going done by me"));
        // u1 is the receiving side here: its own time decides, not the starter's.
        assertEquals(UncompletedActivity.class.getName(), tap("going done by me"));
        assertEquals(VideoActivity.class.getName(), tap("going done by them"));
    }

    @Test
    public void aFinishedChallengeOpensItsResultUnlessItWasRefused() {
        // "已结束" is the finished state: a lost challenge opens its result, and a refused one opens
        // nothing.
        assertEquals("已结束", status("lost"));
        assertEquals(ResultActivity.class.getName(), tap("lost"));
        assertNull(tap("refused"));
    }
}
