/*
 * Checks mobile-number format against one precompiled pattern; a null input returns false and
 * never reaches the matcher.
 */
package com.telbelix.base.util;

import java.util.regex.Pattern;

public class RegexUtils {
    /**
     * Simple mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
