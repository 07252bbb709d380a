/*
 * Groups text and value conversions used across screens: comment markup into clickable spans,
 * bitmaps into Base64 JPEG text, image URL extraction from HTML, date and number parsing and
 * formatting, weekday labels, training durations, a masked login id and an HTML wrapper. Date and
 * decimal formatters are cached per pattern in static maps and reused by every later call with
 * that pattern. Parsers swallow bad input and return a default instead of throwing.
 */
package live.joinfit.main.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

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

import live.joinfit.main.R;
import live.joinfit.main.widget.CircleCommentLinkClickableSpan;

/**
 * Desc: 转换辅助类
 */

public class ConvertUtils extends TextConvertUtils {

    private static final String KEY_HTTP = "http";

    private static final HashMap<String, SimpleDateFormat> DATE_FORMATTER_MAP = new HashMap<>();
    private static final HashMap<String, DecimalFormat> NUMBER_FORMATTER_MAP = new HashMap<>();
    /**
     * Matches a run that starts with http, ends in .png, .jpg, .jpeg or .gif and has no whitespace
     * inside; the match is case-sensitive.
     */
    private static final Pattern HTML_IMAGE_PATTERN = Pattern.compile("http\\S*\\.(?:png|jpg|jpeg|gif)");
    private static final Map<String, String> WEEKDAY_BY_NUMBER = new LinkedHashMap<>();

    static {
        WEEKDAY_BY_NUMBER.put("1", "周一");
        WEEKDAY_BY_NUMBER.put("2", "周二");
        WEEKDAY_BY_NUMBER.put("3", "周三");
        WEEKDAY_BY_NUMBER.put("4", "周四");
        WEEKDAY_BY_NUMBER.put("5", "周五");
        WEEKDAY_BY_NUMBER.put("6", "周六");
        WEEKDAY_BY_NUMBER.put("7", "周日");
    }

    /**
     * 获取评论内容
     */
    public static SpannableStringBuilder getRealComment(final Context context, String fullComment, OnCommentReplyClickListener listener) {
        return getRealComment(R.color.colorPrimary, context, fullComment, listener);
    }

    public static SpannableStringBuilder getRealComment(int color, final Context context, String fullComment, OnCommentReplyClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!fullComment.contains("$")) {
            return builder.append(fullComment);
        }

        // A leading six-dollar marker means no mention: every occurrence of that marker is removed
        // and the rest is kept as plain text.
        if (fullComment.startsWith("$$$$$$")) {
            return builder.append(fullComment.replace("$$$$$$", ""));
        }

        // split drops trailing empty strings, so "$$" alone yields a zero-length array and falls
        // to the plain-text branch, while "a$$b" yields two parts and only "b" is kept.
        final String[] tempStr = fullComment.split("\\$\\$");

        if (tempStr.length >= 3) {
            // An empty name means the mention is skipped and the whole raw string is shown.
            if (tempStr[1].length() != 0) {

                SpannableString spanStr = new SpannableString("@" + tempStr[1] + " ");

                CircleCommentLinkClickableSpan privateClickable = new CircleCommentLinkClickableSpan(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (tempStr[2].length() != 0 && listener != null) {
                            listener.setInfoClick(view, tempStr[2]);
                        }
                    }
                }, ResUtils.getColor(color));
                spanStr.setSpan(privateClickable, 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (tempStr.length == 3) {
                    builder.append(spanStr);
                } else {
                    builder.append(spanStr);
                    builder.append(tempStr[tempStr.length - 1]);
                }
            } else {
                builder.append(fullComment);
            }
        } else {
            if (tempStr.length > 0) {
                builder.append(tempStr[tempStr.length - 1]);
            } else {
                builder.append(fullComment);
            }
        }

        return builder;
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String convertToBase64(String path) {
        return convertToBase64(BitmapFactory.decodeFile(path));
    }

    /**
     * Compresses to JPEG at quality 90 and encodes with Base64.DEFAULT, which wraps lines. The
     * bitmap is recycled afterwards, so callers must not draw it again. A null bitmap, such as
     * decodeFile returns for an unreadable path, gives an empty string.
     */
    public static String convertToBase64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            if (false == bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return result;
    }

    public static String getImageFromHtml(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Matcher matcher = HTML_IMAGE_PATTERN.matcher(html);
        if (matcher.find()) {
            return matcher.group();
        }

        return "";
    }

    /**
     * 字符串转化成日期
     *
     * @param dateString 时间字符串
     * @return 对应的时间，如果转换错误则返回当前时间
     */
    public static Date getDate(String dateString) {
        return getDate(dateString, "ddMMyyyy");
    }

    /**
     * Each pattern gets one SimpleDateFormat with Locale.ROOT, created on first use and also
     * reused by getDateString.
     */
    public static Date getDate(String dateString, String pattern) {
        if (!DATE_FORMATTER_MAP.containsKey(pattern)) {
            DATE_FORMATTER_MAP.put(pattern, new SimpleDateFormat(pattern, Locale.ROOT));
        }

        SimpleDateFormat formatter = DATE_FORMATTER_MAP.get(pattern);
        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new Date();
    }

    public static String getDateString(Date date, String pattern) {
        if (!DATE_FORMATTER_MAP.containsKey(pattern)) {
            DATE_FORMATTER_MAP.put(pattern, new SimpleDateFormat(pattern, Locale.ROOT));
        }

        return DATE_FORMATTER_MAP.get(pattern).format(date);
    }

    /**
     * Rewrites a date string into another pattern; input that fails to parse becomes the current
     * time written in the output pattern.
     */
    public static String modifyDateFormat(String dateString, String inputPattern, String outputPattern) {
        return getDateString(getDate(dateString, inputPattern), outputPattern);
    }

    /**
     * 字符串转数字
     */
    public static int parseInt(String src) {
        return parseInt(src, 0);
    }

    /**
     * Catches every exception, so null, empty, decimal or out-of-range text all return
     * defaultValue: "12" gives 12, while "1.5" gives the default.
     */
    public static int parseInt(String src, int defaultValue) {
        try {
            int result = Integer.parseInt(src);

            return result;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static double praseDoubleSafely(String src) {
        return parseDouble(src, 0);
    }

    /**
     * Only NumberFormatException is caught here, unlike parseDouble, which catches any exception.
     */
    public static double praseDoubleSafely(String src, double defaultValue) {
        double result = defaultValue;
        try {
            result = Double.parseDouble(src);

        } catch (NumberFormatException e) {
        }

        return result;
    }


    public static double parseDouble(String src) {
        return parseDouble(src, 0);
    }

    public static double parseDouble(String src, double defaultValue) {
        try {
            double result = Double.parseDouble(src);

            return result;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Keys are the strings "1" to "7", Monday first; any other key returns null.
     */
    public static String getWeekdayByNumber(String number) {
        return WEEKDAY_BY_NUMBER.get(number);
    }

    /**
     * Reverse lookup by label; an unknown label falls back to "1", Monday.
     */
    public static String getNumberByWeekday(String weekday) {
        for (Map.Entry<String, String> entry : WEEKDAY_BY_NUMBER.entrySet()) {
            if (TextUtils.equals(entry.getValue(), weekday)) {
                return entry.getKey();
            }
        }

        return "1";
    }

    public static Collection<String> getWeekdayList() {
        return WEEKDAY_BY_NUMBER.values();
    }

    /**
     * Creates and caches one DecimalFormat per pattern. DecimalFormat rounds half-even by default,
     * so "0.0" turns 12.25 into "12.2".
     */
    public static String formatNumber(String pattern, double value) {
        DecimalFormat formatter = NUMBER_FORMATTER_MAP.get(pattern);
        if (formatter == null) {
            formatter = new DecimalFormat(pattern);
            NUMBER_FORMATTER_MAP.put(pattern, formatter);
        }

        return formatter.format(value);
    }

    public static String formatCal(String cal){
        return formatNumber("0.0", parseDouble(cal));
    }

    /**
     * Rounds seconds up to whole minutes, then splits them into hours and minutes and leaves out a
     * zero part. For example, 3661 gives 62 minutes and "1时2分", 3600 gives "1时", 30 gives "1分",
     * and 0 or bad input gives "0分".
     */
    public static String formatHomeTrainTime(String time) {
        int second = parseInt(time);

        float minuteFloat = second / 60f;
        int minuteInt = (int) Math.ceil(minuteFloat) % 60;
        int hour = (int) Math.ceil(minuteFloat) / 60;

        if (minuteInt == 0 && hour == 0 && second > 0) {
            minuteInt = 1;
        }

        StringBuilder builder = new StringBuilder();

        if (hour > 0) {
            builder.append(hour);
            builder.append("时");
        }

        if (minuteInt > 0 || (minuteInt == 0 && hour == 0)) {
            builder.append(minuteInt);
            builder.append("分");
        }

        return builder.toString();
    }

    public static String formatTrainTime(String time) {
        return formatTrainTime(parseInt(time));
    }

    /**
     * Whole minutes rounded up, so 61 seconds shows "2" and 0 shows "0".
     */
    public static String formatTrainTime(int second) {
        return String.valueOf((int) Math.ceil(second / 60f));
    }

    /**
     * Floors to minutes and keeps the remaining seconds, so 125 gives "2分5秒" and 45 gives "45秒"
     * with no minute part.
     */
    public static String formatTrainResultTime(int second){
        int minuteInt = (second / 60);
        int secondInt = second%60;
        StringBuilder builder = new StringBuilder();

        if (minuteInt > 0) {
            builder.append(minuteInt);
            builder.append("分");
        }

        builder.append(secondInt);
        builder.append("秒");

        return builder.toString();
    }

    /**
     * Divides by 60 and shows at most one decimal: 90 gives "1.5" and 120 gives "2".
     */
    public static String formatPlanTimeLength(int time) {
        return formatNumber("0.#", time / 60f);
    }

    /**
     * Masks the login id stored under USER_LOGIN_ID. An eleven-character id "abcdefghijk" becomes
     * "abc****hijk", a five-character id becomes its first three characters plus "****", and
     * shorter ids show only "****".
     */
    public static String getMaskedPhone(){
        String phoneNumber = StorageUtils.getString("USER_LOGIN_ID");

        if (TextUtils.isEmpty(phoneNumber))return "";

        StringBuilder builder = new StringBuilder();
        if(phoneNumber.length()>=8){
            builder.append(phoneNumber,0,3).append("****").append(phoneNumber.substring(7));
        } else if(phoneNumber.length()>=3){
            builder.append(phoneNumber,0,3).append("****");
        } else {
            builder.append("****");
        }
        return builder.toString();
    }

    /**
     * Wraps an HTML fragment so that images and videos shrink to the view width, the background is
     * white and every element's text is gray.
     */
    public static String getHtml(String content){
        return "<html><body>"
                +"<style>"
                +" img{ max-width:100%; height:auto}"
                +" video{ max-width:100%; height:auto}"
                +" body{ background-color:#FFFFFF}"
                +" *{ color:#999999}"
                +"</style>"+content+"</body></html>";
    }

    /**
     * Receives the tapped view and the user id segment when a comment mention is tapped.
     */
    public interface OnCommentReplyClickListener {
        void setInfoClick(View v, String userId);
    }
}
