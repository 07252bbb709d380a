/*
 * Resource lookups through the application context, so callers need no Context of their own;
 * BaseUtils.init must have run first.
 */
package com.telbelix.base.util;

import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResUtils extends BaseUtils {

    public static int getColor(@ColorRes int id) {
        // ContextCompat picks the call that fits the running API level, because Context.getColor
        // exists only from API 23.
        return ContextCompat.getColor(getApplicationContext(), id);
    }

    public static float getDimens(@DimenRes int id) {
        return getApplicationContext().getResources().getDimension(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getApplicationContext(), id);
    }

    public static String getString(@StringRes int id) {
        return getApplicationContext().getString(id);
    }

    public static String getString(@StringRes int id, Object... formatArgs) {
        // The arguments fill the string's format placeholders, following String.format rules.
        return getApplicationContext().getString(id, formatArgs);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return getApplicationContext().getResources().getStringArray(id);
    }
}
