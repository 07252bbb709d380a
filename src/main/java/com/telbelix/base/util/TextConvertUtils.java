/*
 * Turns strings into display text: it adds a size suffix to remote image links, hashes text to
 * lowercase hex MD5, reformats and relativizes timestamps written in the DATE_FORMAT pattern, and
 * splits a comma-separated coordinate pair. The convertToNow overloads all end in the
 * three-argument form. That form parses the current time and the input with the same pattern, and
 * it calls convertToCustomTime(Date, …) whenever the gap falls in a range that the limit type
 * reserves for an exact date. Every method is static and builds a new SimpleDateFormat on each
 * call.
 */
package com.telbelix.base.util;

import android.text.TextUtils;

import com.telbelix.base.network.NetworkClient;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextConvertUtils extends BaseUtils {


    /**
     * 获取指定尺寸的远程图片
     */
    public static String getImageUrl(String original, int... size) {
        // The prefix is compared in upper case against "HTTP", so both http and https links
        // qualify. A null original throws here, and links that are not http or not images come
        // back unchanged.
        if (original.toUpperCase(Locale.ROOT).startsWith(HTTP)) {
            if (isImage(original)) {
                if (size.length > 0) {
                    // A single size fills both placeholders of the configured pattern, which asks
                    // for a square of that edge. With two or more sizes, only the first two are
                    // used, as width and height.
                    if (size.length == 1) {
                        // 只传入了一个参数, 那么宽的尺寸与高的尺寸就都是这个
                        return original + String.format(Locale.CHINA, NetworkClient.getClientConfiguration().getImageUrl(), size[0], size[0]);
                    } else if (size.length >= 1) {
                        return original + String.format(Locale.CHINA, NetworkClient.getClientConfiguration().getImageUrl(), size[0], size[1]);
                    } else {
                        return original;
                    }
                } else {
                    return original;
                }
            } else {
                return original;
            }
        } else {
            return original;
        }
    }


    private static boolean isImage(String url) {
        url = url.toUpperCase(Locale.ROOT);
        return url.endsWith(JPG) || url.endsWith(PNG) || url.endsWith(JPEG);
    }


    private static final String JPG = ".JPG";
    private static final String PNG = ".PNG";
    private static final String JPEG = ".JPEG";
    private static final String HTTP = "HTTP";

    /**
     * MD5加密
     */
    public static String toMD5(final String original) {
        final char[] hexDigits = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
        try {
            byte[] btInput = original.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            char[] str;
            int k = 0;
            str = new char[md.length * 2];
            for (byte byte0 : md) {
                // The signed byte is widened to an int before the shift, and the 0xf mask drops
                // the sign bits. For example, byte 0xAB gives nibbles 0xA and 0xB, which become
                // "ab", so the 16-byte digest yields 32 characters.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String convertToCustomTime(String time, String dataFormat) {
        DateFormat simpleDateFormat = new SimpleDateFormat(dataFormat, Locale.CHINA);
        try {
            return simpleDateFormat.format(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String convertToCustomTime(Date date, String dataFormat) {
        DateFormat simpleDateFormat = new SimpleDateFormat(dataFormat, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 传入相应类型的时间字符串转换为类似QQ空间那种形式
     * <p>
     * 大于一年 x年前
     * <p>
     * 大于一个月 x月前
     * <p>
     * 大于一天 x天前
     * <p>
     * 大于一小时 x小时前
     * <p>
     * 大于一分钟 x分钟前
     * <p>
     * 一分钟内 刚刚
     * <p>
     * <p>
     * 默认 年份4位，月份2位，日期2位，日期和时间之间的空白必须有
     * 时：分：秒必须是2位（大于10的不够1位添加0）
     * <p>
     * 注意：默认不超过一年，超过显示精确日期
     */
    public static String convertToNow(String date) {
        return convertToNow(date, DATE_FORMAT, LIMIT_YEAR);
    }

    public static String convertToNow(String date, String dataFormat) {
        return convertToNow(date, dataFormat, LIMIT_NONE);
    }


    /**
     * 超出 type 限定范围时按 dataFormat 返回精确时间
     */
    public static String convertToNow(String date, String dataFormat, @TimeLimitType int type) {
        // 获取现在的日期
        String nowDate;
        DateFormat formatter = new SimpleDateFormat(DATE_FORMAT, Locale.CHINA);
        nowDate = formatter.format(new Date());

        long second;
        long minute;
        long hour;
        long day;
        Date d;
        try {
            // Sending the current time through the formatter and back drops its milliseconds, so
            // both instants are compared at whole-second precision.
            Date now = formatter.parse(nowDate);
            d = formatter.parse(date);
            long t;

            t = now.getTime() < d.getTime() ? d.getTime() - now.getTime() : now.getTime() - d.getTime();

            // Each unit is what remains after the larger units are removed. For a gap of 5,400,000
            // ms, day is 0, hour is 1, minute is 90 - 60 = 30 and second is 0, which gives "1小时前".
            day = t / (1000L * 60 * 60 * 24);
            hour = t / (1000L * 60 * 60) - (day * DAY);
            minute = t / (1000L * 60) - (day * DAY * HOUR) - (hour * MINUTE);
            second = t / 1000L - (day * DAY * HOUR * MINUTE) - (hour * HOUR * MINUTE) - (minute * MINUTE);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        String returnText = "";

        // Ranges are checked from largest to smallest, and for each range the limit type decides
        // whether an exact date replaces the relative text. With LIMIT_YEAR, the one-argument
        // default, only gaps of 365 days or more show the exact date; with LIMIT_NONE, none do.
        if (day / YEAR > 0) {
            if (type <= LIMIT_YEAR) {
                // 返回精确时间
                returnText = convertToCustomTime(d, dataFormat);
            } else {
                // 显示几年前
                returnText = day / YEAR + "年前";
            }
        } else if (day > MONTH && (day / YEAR <= 0)) {
            if (type <= LIMIT_MONTH) {
                // 返回精确时间
                returnText = convertToCustomTime(d, dataFormat);
            } else {
                // For example, a 45-day gap gives 45 / 31 = 1, which produces "1月前".
                returnText = day / (MONTH + 1) + "月前";
            }
        } else if (day > 0 && day <= MONTH) {
            if (type <= LIMIT_DAY) {
                // 返回精确时间
                returnText = convertToCustomTime(d, dataFormat);
            } else {
                returnText = day + "天前";
            }
        } else if (hour > 0 && hour <= DAY) {
            // Gaps under a day are always shown as relative text, whatever the limit type. Here
            // hour is at most 23 and minute at most 59, so the chain always produces some text,
            // and an empty result comes only from a parse failure.
            returnText = hour + "小时前";
        } else if (minute > 0 && minute <= MINUTE) {
            returnText = minute + "分钟前";
        } else if (second < MINUTE) {
            returnText = "刚刚";
        }
        return returnText;
    }


    private static final int DAY = 24;

    private static final int YEAR = 365;

    private static final int MONTH = 30;

    private static final int HOUR = 60;

    private static final int MINUTE = 60;

    /**
     * convertToNow 的时间显示限定类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeLimitType {
    }

    /**
     * These are ordered from strictest to loosest because convertToNow compares them with <=, so a
     * smaller value swaps more ranges for an exact date. LIMIT_HOUR acts like LIMIT_DAY, since
     * ranges under a day are never swapped.
     */
    public static final int LIMIT_HOUR = 1;
    public static final int LIMIT_DAY = 2;
    public static final int LIMIT_MONTH = 3;
    public static final int LIMIT_YEAR = 4;
    public static final int LIMIT_NONE = 5;

    /**
     * Expects "longitude,latitude" and returns {latitude, longitude}. An empty input returns zeros
     * at once, and input that does not split into exactly two parts, or does not parse, keeps zero
     * for each value not read. When isBaidu is true, the pair goes through GPSUtils.bd09_To_Gcj02
     * and that result is returned.
     */
    public static double[] getLatLngFromTheodolite(String loc, boolean isBaidu) {
        if (TextUtils.isEmpty(loc)) {
            return new double[]{0.0, 0.0};
        }
        double lng = 0.0;
        double lat = 0.0;
        String[] point = loc.split(",");
        if (point.length == 2) {
            try {
                lng = Double.parseDouble(point[0]);
                lat = Double.parseDouble(point[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isBaidu) {
            return GPSUtils.bd09_To_Gcj02(lat, lng);
        } else {
            return new double[]{lat, lng};
        }

    }
}
