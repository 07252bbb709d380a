/*
 * Every overload turns its argument into text and passes it with a duration to show, which posts
 * the toast through one Handler bound to the main looper.
 */
package com.telbelix.base.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread: they are shown on the main thread.
 */
public class ToastUtils extends BaseUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showShortSafe(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortSafe(@StringRes int text) {
        // The resource id is turned into text on the calling thread, before the post.
        show(getApplicationContext().getString(text), Toast.LENGTH_SHORT);
    }

    public static void showLongSafe(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongSafe(@StringRes int text) {
        show(getApplicationContext().getString(text), Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Posting delays the toast even when called on the main thread, so it appears after the
        // current message finishes.
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, duration).show();
            }
        });
    }
}
