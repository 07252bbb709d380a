package com.velrinex.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velrinex.stub.ApiServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests share: the API stand-in on localhost (one per Robolectric sandbox, since the app
 * builds its Retrofit once), seeded from src/test/resources, and ways to wait for the app.
 */
public final class TestApp {
    private static ApiServer sServer;

    private TestApp() {
    }

    /**
     * Starts the stand-in once (empty) and points the app's settings at it; the test application
     * calls this before the app sets itself up.
     */
    static synchronized ApiServer start() {
        if (sServer == null) {
            try {
                sServer = ApiServer.start(new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(YuJianApplication.API_URL_PROPERTY, sServer.url());
            System.setProperty("yujian.image.url", sServer.url() + "files/");
        }
        return sServer;
    }

    /**
     * The stand-in, now holding the seed named (a resource under src/test/resources).
     */
    public static ApiServer server(String seedResource) {
        try (InputStream seed = TestApp.class.getResourceAsStream("/" + seedResource)) {
            if (seed == null) {
                throw new IllegalArgumentException("no seed " + seedResource);
            }
            ApiServer server = start();
            server.reload(seed);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Lets the requests still on their way come back and their answers run, so that nothing of
     * one test reaches the next; the test application calls this as the test ends.
     */
    public static void settle() {
        if (sServer == null) {
            return;
        }
        int count = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 250) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (sServer.requestCount() != count) {
                count = sServer.requestCount();
                quietSince = System.currentTimeMillis();
            }
            sleep();
        }
    }

    /**
     * The screen that an activity starts next, started.
     */
    public static Activity next(Activity from) {
        waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen that an activity starts next, which must be of the given class, started.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return type.cast(next(from));
    }

    /**
     * Presses the button that shows the text on the dialog shown last, once it shows.
     */
    public static void press(String text) {
        View[] button = new View[1];
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            button[0] = dialog != null && dialog.isShowing() ? button(dialog.getWindow().getDecorView(), text) : null;
            return button[0] != null;
        });
        button[0].performClick();
        waitFor(() -> true);
    }

    /**
     * Whether a dialog that shows the text (or a text holding it) is showing.
     */
    public static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static View button(View view, String text) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Grants what the start screen asks for.
     */
    public static void grantStartPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Runs the main looper while requests finish on other threads, until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The texts that an activity's screen shows, in layout order.
     */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
