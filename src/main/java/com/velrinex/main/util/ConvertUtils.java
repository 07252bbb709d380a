/*
 * Converts and formats values for display: it turns encoded reply comments into clickable spans,
 * bitmaps into Base64 JPEG text, strings into dates and numbers, weekday numbers into weekday
 * labels, and second counts into hour, minute and second text. All members are static. Date and
 * number formatters are built once per pattern and kept in the shared caches, so every later call
 * with the same pattern reuses the same instance. Number parsing never throws; it falls back to a
 * default instead.
 */
package com.velrinex.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.velrinex.main.R;
import com.velrinex.main.widget.CircleCommentLinkClickableSpan;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.util.TextConvertUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConvertUtils extends TextConvertUtils {
    private static final String KEY_HTTP = "http";

    /**
     * Holds one SimpleDateFormat per pattern string, shared by getDate and getDateString.
     * Locale.ROOT keeps parsing and output independent of the device locale.
     */
    private static final HashMap<String, SimpleDateFormat> DATE_FORMATTER_MAP = new HashMap<>();
    /**
     * Holds one DecimalFormat per pattern for formatNumber, filled the first time each pattern is
     * used.
     */
    private static final HashMap<String, DecimalFormat> NUMBER_FORMATTER_MAP = new HashMap<>();
    /**
     * Matches text that starts with "http" and ends with a lowercase png, jpg, jpeg or gif
     * extension, with no whitespace in between. Uppercase extensions such as ".PNG" are not
     * matched.
     */
    private static final Pattern HTML_IMAGE_PATTERN =
            Pattern.compile("http\\S*\\.(?:png|jpg|jpeg|gif)");
    private static final Map<String, String> WEEKDAY_BY_NUMBER;

    static {
        // A LinkedHashMap keeps Monday to Sunday in insertion order, so getWeekdayList yields the
        // labels in that order.
        WEEKDAY_BY_NUMBER = new LinkedHashMap<>();
        WEEKDAY_BY_NUMBER.put("1", "周一");
        WEEKDAY_BY_NUMBER.put("2", "周二");
        WEEKDAY_BY_NUMBER.put("3", "周三");
        WEEKDAY_BY_NUMBER.put("4", "周四");
        WEEKDAY_BY_NUMBER.put("5", "周五");
        WEEKDAY_BY_NUMBER.put("6", "周六");
        WEEKDAY_BY_NUMBER.put("7", "周日");
    }

    public static SpannableStringBuilder getRealComment(Context context, String comment, OnCommentReplyClickListener listener) {
        return getRealComment(R.color.colorPrimary, context, comment, listener);
    }

    public static SpannableStringBuilder getRealComment(int colorPrimary, Context context, String comment, OnCommentReplyClickListener listener) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Text with no "$" at all is returned unchanged, without any span.
        if (!comment.contains("$")) {
            return spannableStringBuilder.append(comment);
        }

        // A comment that opens with six "$" has every "$$$$$$" run removed and gets no span.
        if (comment.startsWith("$$$$$$")) {
            return spannableStringBuilder.append(comment.replace("$$$$$$", ""));
        }

        // String.split drops trailing empty strings. For example, "a$$Tom$$42$$" gives
        // ["a","Tom","42"], and "$$$$" gives an empty array.
        final String[] tempStr = comment.split("\\$\\$");

        // For "re $$Tom$$42$$ hi" the split gives ["re ","Tom","42"," hi"], and the result is the
        // span "@Tom " followed by " hi". The leading segment "re " is always dropped.
        if (tempStr.length >= 3) {
            // An empty name, as in "a$$$$42", means no link can be built, so the raw comment is
            // returned.
            if (tempStr[1].length() == 0) {
                return spannableStringBuilder.append(comment);
            }
            SpannableString span = new SpannableString("@" + tempStr[1] + " ");
            span.setSpan(new CircleCommentLinkClickableSpan(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tempStr is read when the span is tapped, so it must stay effectively final.
                    // An empty id or a missing listener makes the tap do nothing.
                    if (tempStr[2].length() != 0 && listener != null) {
                        listener.setInfoClick(v, tempStr[2]);
                    }
                }
            }, ResUtils.getColor(colorPrimary)), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (tempStr.length == 3) {
                return spannableStringBuilder.append(span);
            } else {
                // Only the last segment follows the span, so any segments between index 3 and the
                // last one are dropped.
                return spannableStringBuilder.append(span).append(tempStr[tempStr.length - 1]);
            }
        } else if (tempStr.length > 0) {
            return spannableStringBuilder.append(tempStr[tempStr.length - 1]);
        } else {
            // Reached only when every segment was empty, as with "$$$$", so the raw text is kept.
            return spannableStringBuilder.append(comment);
        }
    }

    public interface OnCommentReplyClickListener {
        void setInfoClick(View v, String info);
    }

    public static String convertToBase64(String path) {
        return convertToBase64(BitmapFactory.decodeFile(path));
    }

    /**
     * Returns "" for a null bitmap or a failed encode. The bitmap passed in is always recycled
     * afterwards, so the caller must not draw or reuse it.
     */
    public static String convertToBase64(Bitmap bitmap) {
        String result = "";
        if (bitmap != null) {
            ByteArrayOutputStream bos = null;
            try {
                bos = new ByteArrayOutputStream();
                // Encodes as JPEG at quality 90, so transparency is lost, and the output size
                // depends on the image content.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
                bos.close();
                byte[] bytes = bos.toByteArray();
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bos != null) {
                        bos.flush();
                        bos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;

    }

    /**
     * Returns only the first image URL found, or "" when the input is empty or nothing matches.
     */
    public static String getImageFromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Matcher matcher = HTML_IMAGE_PATTERN.matcher(html);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return "";
        }
    }

    public static Date getDate(String dateString) {
        return getDate(dateString, "ddMMyyyy");
    }

    /**
     * A parse failure is logged and replaced with the current time, so callers cannot tell bad
     * input apart from "now".
     */
    public static Date getDate(String dateString, String format) {
        if (!DATE_FORMATTER_MAP.containsKey(format)) {
            DATE_FORMATTER_MAP.put(format, new SimpleDateFormat(format, Locale.ROOT));
        }
        SimpleDateFormat formatter = DATE_FORMATTER_MAP.get(format);
        Date parsed;
        try {
            parsed = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            parsed = new Date();
        }
        return parsed;
    }

    public static String getDateString(Date date, String format) {
        if (!DATE_FORMATTER_MAP.containsKey(format)) {
            DATE_FORMATTER_MAP.put(format, new SimpleDateFormat(format, Locale.ROOT));
        }
        SimpleDateFormat formatter = DATE_FORMATTER_MAP.get(format);
        return formatter.format(date);
    }

    public static String modifyDateFormat(String dateString, String oldFormat, String newFormat) {
        Date date = getDate(dateString, oldFormat);
        return getDateString(date, newFormat);
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    /**
     * Catching Exception covers null as well as malformed text. For example, "12a" returns
     * defaultValue.
     */
    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double praseDoubleSafely(String value) {
        return parseDouble(value, 0.0);
    }

    /**
     * Only NumberFormatException is caught here. Double.parseDouble(null) throws
     * NullPointerException, which escapes, unlike parseDouble, which catches every Exception.
     */
    public static double praseDoubleSafely(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0.0);
    }

    public static double parseDouble(String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getWeekdayByNumber(String week) {
        return WEEKDAY_BY_NUMBER.get(week);
    }

    /**
     * Does a reverse lookup by scanning the labels, and falls back to "1" when the label is
     * unknown or null.
     */
    public static String getNumberByWeekday(String week) {
        for (Map.Entry<String, String> entry : WEEKDAY_BY_NUMBER.entrySet()) {
            if (TextUtils.equals(entry.getValue(), week)) {
                return entry.getKey();
            }
        }
        return "1";
    }

    public static Collection<String> getWeekdayList() {
        return WEEKDAY_BY_NUMBER.values();
    }

    /**
     * Reuses the cached DecimalFormat for the pattern, so the same pattern string always formats
     * the same way.
     */
    public static String formatNumber(String format, double format_value) {
        DecimalFormat d = NUMBER_FORMATTER_MAP.get(format);
        if (d == null) {
            d = new DecimalFormat(format);
            NUMBER_FORMATTER_MAP.put(format, d);
        }

        return d.format(format_value);
    }

    /**
     * For example, "12.34" gives "12.3", and unparsable input gives "0.0".
     */
    public static String formatCal(String cal) {
        return formatNumber("0.0", parseDouble(cal));
    }

    /**
     * trainTime is a count of seconds, rounded up to whole minutes and split into hours and
     * minutes. For example, "3725" gives 63 minutes, which is "1时3分"; "3600" gives "1时"; "30"
     * gives "1分"; "0" gives "0分".
     */
    public static String formatHomeTrainTime(String trainTime) {

        int exerciseTime = parseInt(trainTime);
        double minutes = exerciseTime / 60.0F;
        // Despite its name, second holds the minutes within the hour after rounding up.
        int second = (int) Math.ceil(minutes) % 60;
        int hour = (int) Math.ceil(minutes) / 60;
        if (second == 0 && hour == 0 && exerciseTime > 0) {
            second = 1;
        }
        StringBuilder sb = new StringBuilder();

        if (hour > 0) {
            sb.append(hour).append("时");
        }

        // A zero minute part is printed only when the hour part is also zero, so the result is
        // never empty.
        if (second > 0 || (second == 0 && hour == 0)) {
            sb.append(second).append("分");
        }

        return sb.toString();
    }


    public static String formatTrainTime(String trainTime) {
        return formatTrainTime(parseInt(trainTime));
    }

    /**
     * Rounds seconds up to whole minutes. For example, 61 gives "2" and 0 gives "0".
     */
    public static String formatTrainTime(int trainTime) {
        return String.valueOf((int) Math.ceil(trainTime / 60.0F));
    }

    /**
     * For example, 125 seconds gives "2分5秒", and 45 gives "45秒", since the minute part is left out
     * when it is zero.
     */
    public static String formatTrainResultTime(int trainTime) {
        StringBuilder sb = new StringBuilder();
        int exerciseTime = trainTime;
        int sec = exerciseTime % 60;
        int minute = exerciseTime / 60;
        if (minute > 0) {
            sb.append(minute).append("分");
        }
        sb.append(sec).append("秒");
        return sb.toString();
    }

    /**
     * Converts seconds to minutes with at most one decimal. For example, 90 gives "1.5", 120 gives
     * "2", and 100 gives "1.7".
     */
    public static String formatPlanTimeLength(int trainTime) {
        return formatNumber("0.#", (float) trainTime / 60f);
    }

    /**
     * 保留前三位和第八位起的字符，中间以 **** 隐藏手机号
     */
    public static String getMaskedPhone() {
        // For example, a login id of "abcdefghijk" gives "abc****hijk", "abcde" gives "abc****",
        // "ab" gives "****", and an empty id gives "".
        String userLoginId = StorageUtils.getString("USER_LOGIN_ID");
        if (TextUtils.isEmpty(userLoginId)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (userLoginId.length() >= 8) {
            sb.append(userLoginId, 0, 3);
            sb.append("****");
            sb.append(userLoginId.substring(7));
        } else if (userLoginId.length() >= 3) {
            sb.append(userLoginId, 0, 3);
            sb.append("****");
        } else {
            sb.append("****");
        }
        return sb.toString();
    }

    /**
     * Wraps the content in a page that caps image and video width to the container, with a white
     * background and gray text. The content is inserted as is.
     */
    public static String getHtml(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><body>");
        sb.append("<style> img{ max-width:100%; height:auto} video{ max-width:100%; height:auto} body{ background-color:#FFFFFF} *{ color:#999999}</style>");
        sb.append(content + "</body></html>");
        return sb.toString();
    }
}
