package com.velrinex.main.ui.personal;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrinex.main.R;
import com.velrinex.main.TestApp;
import com.velrinex.main.ui.main.MainActivity;
import com.velrinex.main.ui.personal.config.ConfigActivity;
import com.velrinex.main.util.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What the personal-area tests share: the signed-in demo user of personal.json, the main screen's
 * personal tab, and the screens it leads to.
 */
final class PersonalTab {
    private PersonalTab() {
    }

    /** The signed-in user u1, as a stored login leaves it. */
    static void signIn() {
        signIn("u1", "13900000001", false);
    }

    /** A signed-in user of personal.json, as a stored login leaves it. */
    static void signIn(String userId, String mobile, boolean coach) {
        StorageUtils.put("ACCESS_TOKEN", "token-" + userId);
        StorageUtils.put("USER_ID", userId);
        StorageUtils.put("USER_LOGIN_ID", mobile);
        StorageUtils.put("IS_COACH", coach);
    }

    /** The main screen on its personal tab, once the tab shows the user. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_personal).performClick();
        TextView nickname = main.findViewById(R.id.tv_nickname);
        TestApp.waitFor(() -> nickname.getText().length() > 0);
        return main;
    }

    /** The settings screen, reached from the personal tab. */
    static ConfigActivity settings() {
        MainActivity main = open();
        main.findViewById(R.id.tv_setting).performClick();
        return TestApp.next(main, ConfigActivity.class);
    }

    /** Clicks a view as a person can: only one that is on. */
    static void click(Activity screen, int id) {
        assertTrue("enabled", screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
    }

    /** The intent of the screen that an activity starts next. */
    static Intent nextIntent(Activity from) {
        TestApp.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The list row, under a view, that shows the text; null when none is laid out. */
    static View row(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = row(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The row of a screen's lists that shows the text, once it is laid out. */
    static View waitForRow(Activity screen, String text) {
        TestApp.waitFor(() -> row(screen.getWindow().getDecorView(), text) != null);
        return row(screen.getWindow().getDecorView(), text);
    }

    /** Presses the confirm button of the dialog shown last. */
    static void confirm() {
        TestApp.press(RuntimeEnvironment.getApplication().getString(R.string.common_confirm));
    }

    /** Clicks a view of a screen, then starts the screen it opens, which must be of the given class. */
    static <T extends Activity> T next(Activity from, Class<T> type, int clicked) {
        click(from, clicked);
        return TestApp.next(from, type);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
