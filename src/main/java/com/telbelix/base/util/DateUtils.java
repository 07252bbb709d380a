package com.telbelix.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getDateString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses date with pattern; null when it doesn't match.
     */
    public static Date getDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Rewrites a date string from one pattern to another; the input as it is when it doesn't match
     * the first pattern.
     */
    public static String modifyDateFormat(String date, String fromPattern, String toPattern) {
        Date parsed = getDate(date, fromPattern);
        return parsed == null ? date : getDateString(parsed, toPattern);
    }
}
