package com.telbelix.base.util;

import android.text.TextUtils;

public class TextsUtils extends BaseUtils {

    public static boolean isAnyNotEmpty(String... strings) {
        for (String string : strings) {
            if (!TextUtils.isEmpty(string)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllEmpty(String... strings) {
        for (String string : strings) {
            if (!TextUtils.isEmpty(string)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllNotEmpty(String... strings) {
        for (String string : strings) {
            if (TextUtils.isEmpty(string)) {
                return false;
            }
        }
        return true;
    }

    public static String whichNotEmpty(String str1, String str2) {
        if (!TextUtils.isEmpty(str1)) {
            return str1;
        } else if (!TextUtils.isEmpty(str2)) {
            return str2;
        }
        return "";
    }

    /**
     * Checks if is blank.
     *
     * <pre>
     * StringUtils.isBlank(null) = true
     * StringUtils.isBlank("") = true
     * StringUtils.isBlank(" ") = true
     * StringUtils.isBlank("bob") = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs the check string
     * @return true, if is blank
     */
    public static boolean isBlank(String cs) {
        if (cs == null || cs.length() == 0) {
            return true;
        }
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if is not blank.
     *
     * <pre>
     * StringUtils.isNotBlank(null) = false
     * StringUtils.isNotBlank("") = false
     * StringUtils.isNotBlank(" ") = false
     * StringUtils.isNotBlank("bob") = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param cs the check string
     * @return true, if is not blank
     */
    public static boolean isNotBlank(final String cs) {
        return !isBlank(cs);
    }


}
