/*
 * Wraps one private SharedPreferences file in static typed put and get pairs, so callers read and
 * write values by key without handling the preferences object. Each put writes one key and commits
 * with apply(). Each one-argument get delegates to its two-argument form with a zero, false or
 * empty default. Doubles are stored as longs, so getDouble must be used to read what the double
 * put wrote. isMe compares a given id with the stored USER_ID, and clear wipes the whole file.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.telbelix.base.util.BaseUtils;

/**
 * 键值存储：保存在应用的 SharedPreferences 中.
 * Keys are listed in {@link com.velrinex.main.constant.StorageKey}. A double is kept as the long
 * bits of its value.
 */
public class StorageUtils extends BaseUtils {

    private static final String PREFERENCES_NAME = "storage";

    /**
     * The preferences are fetched again on every call rather than cached in a field, so each call
     * depends only on the inherited application context.
     */
    private static SharedPreferences getPreferences() {
        return getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a get
     * right after a put already sees the new value.
     */
    public static void put(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void put(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    /**
     * Storing the raw bits keeps the double exact, whereas putFloat would round a value such as
     * 0.1 to float precision.
     */
    public static void put(String key, double value) {
        getPreferences().edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    /**
     * @return 保存的字符串, 不存在时为 ""
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0F);
    }

    public static float getFloat(String key, float defaultValue) {
        return getPreferences().getFloat(key, defaultValue);
    }

    public static double getDouble(String key) {
        return getDouble(key, 0D);
    }

    /**
     * Without the contains check a missing key would read as 0L, which decodes to 0.0 instead of
     * the caller's default. A key written by a non-long put throws ClassCastException in getLong.
     */
    public static double getDouble(String key, double defaultValue) {
        SharedPreferences preferences = getPreferences();
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0L));
    }

    /**
     * @return 该用户id是否为当前登录用户
     */
    public static boolean isMe(String userId) {
        // equals is called on the stored string, so a null userId gives false instead of throwing.
        return getString("USER_ID").equals(userId);
    }

    /**
     * This removes every key in the file, including USER_ID and anything else written through this
     * class.
     */
    public static void clear() {
        getPreferences().edit().clear().apply();
    }
}
