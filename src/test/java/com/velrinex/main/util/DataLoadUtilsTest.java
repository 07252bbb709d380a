package com.velrinex.main.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrinex.main.TestApp;
import com.velrinex.main.adapter.PointRecordAdapter;
import com.velrinex.main.entity.PointRecordList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * How a paged list shows its pages: set up as the list screens do (an adapter of the app with
 * load-more and a pre-load of 2 in a RecyclerView, the common empty view), each page answered
 * through DataLoadUtils as the presenters hand it over.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLoadUtilsTest {
    private static final int TOTAL_PAGES = 3;

    private Activity mHost;
    private RecyclerView mList;
    private PointRecordAdapter mAdapter;
    private View mEmptyView;
    /** The load-more requests the list made. */
    private int mRequests;

    @Before
    public void setUp() {
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new RecyclerView(mHost);
        mHost.setContentView(mList);
        mAdapter = new PointRecordAdapter();
        mList.setLayoutManager(new LinearLayoutManager(mHost));
        mEmptyView = LayoutInflater.from(mHost).inflate(com.telbelix.base.R.layout.view_rv_empty, mList, false);
        ((TextView) mEmptyView.findViewById(com.telbelix.base.R.id.tv_empty)).setText("no records");
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnLoadMoreListener(() -> mRequests++, mList);
        mList.setAdapter(mAdapter);
    }

    /** Page n of the records: 20 rows, the last page 5, named by their place in the whole list. */
    private static List<PointRecordList.PointBean> page(int n) {
        List<PointRecordList.PointBean> rows = new ArrayList<>();
        int size = n == TOTAL_PAGES ? 5 : 20;
        for (int i = 1; i <= size; i++) {
            PointRecordList.PointBean bean = new PointRecordList.PointBean();
            bean.setItemName("record " + ((n - 1) * 20 + i));
            bean.setDatetime("20240301 080000");
            bean.setAccumulatePoints(5);
            rows.add(bean);
        }
        return rows;
    }

    private void show(List<PointRecordList.PointBean> rows, int page) {
        DataLoadUtils.loadData(mAdapter, rows, page, TOTAL_PAGES, mEmptyView);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the last row, as a person does, and lets the list ask for more. */
    private void scrollToEnd() {
        mList.scrollToPosition(mAdapter.getItemCount() - 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        mList.scrollBy(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shown() {
        return TestApp.texts(mHost);
    }

    @Test
    public void laterPagesAppendUntilTheLastAndThenNoMoreIsAsked() {
        show(page(1), 1);
        assertTrue(shown().contains("record 1"));
        assertEquals(0, mRequests);

        scrollToEnd();
        assertEquals(1, mRequests);
        show(page(2), 2);
        scrollToEnd();
        assertEquals(2, mRequests);
        show(page(3), 3);
        assertEquals(45, mAdapter.getData().size());
        assertEquals("record 45", mAdapter.getData().get(44).getItemName());

        scrollToEnd();
        assertTrue(shown().contains("record 45"));
        assertEquals("the last page was shown: nothing more is asked", 2, mRequests);
    }

    @Test
    public void aNewFirstPageReplacesTheRowsAndPagingStartsAgain() {
        show(page(1), 1);
        scrollToEnd();
        show(page(3), TOTAL_PAGES);
        scrollToEnd();
        assertEquals(1, mRequests);

        // The screen reloads from page 1, e.g. after another order was picked.
        show(page(1), 1);
        assertEquals(20, mAdapter.getData().size());
        scrollToEnd();
        assertEquals(2, mRequests);
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyViewInPlaceOfTheRows() {
        show(new ArrayList<>(), 1);
        assertEquals(Collections.singletonList("no records"), shown());

        show(page(1), 1);
        assertTrue(shown().contains("record 1"));
        assertFalse(shown().contains("no records"));

        // A reload that finds nothing (e.g. another filter) leaves no old rows behind.
        show(new ArrayList<>(), 1);
        assertEquals(Collections.singletonList("no records"), shown());
    }
}
