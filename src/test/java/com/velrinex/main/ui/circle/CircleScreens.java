package com.velrinex.main.ui.circle;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.util.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * How the circle tests reach the circle screens as a user does, signed in as u1 of circle.json.
 */
final class CircleScreens {

    private CircleScreens() {
    }

    /** The main screen on its circle tab. */
    static MainActivity openCircle() {
        StorageUtils.put("ACCESS_TOKEN", "token-u1");
        StorageUtils.put("USER_ID", "u1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_circle).performClick();
        return main;
    }

    /** Clicks the circle tab titled {@code title} and gives its list once it has loaded. */
    static RecyclerView feed(MainActivity main, String title) {
        ViewPager pager = main.findViewById(R.id.vp_circle);
        click(main.findViewById(R.id.mi_circle), title);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(pager.getCurrentItem() == 0 ? R.id.rv_hot : R.id.rv_article);
        TestApp.waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return list;
    }

    /** The row at {@code position}, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Builds the activity of {@code type} that the app started last. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no " + type.getSimpleName() + " started", intent);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The popup shown last (the reply box of an article). */
    static PopupWindow popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the first view under {@code root} that shows {@code text} (a tab, a dialog button). */
    static void click(View root, String text) {
        View found = find(root, text);
        assertNotNull("nothing shows " + text, found);
        found.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
