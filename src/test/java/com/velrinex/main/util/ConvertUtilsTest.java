/*
 * Robolectric tests that call ConvertUtils' static helpers directly with the values the screens
 * pass in. They cover turning a formatted reply into clickable text, second counts into hour,
 * minute and second strings, weekday names to numbers and back, server date strings in their
 * patterns, and the stored login phone into a masked number.
 */
package com.velrinex.main.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telbelix.base.util.ResUtils;
import com.velrinex.main.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The conversions the screens show their values through, with the values the screens hand them.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertUtilsTest {

    @Test
    public void aReplyShowsTheRepliedNameWhichOpensTheirPage() {
        // Written as the article screen writes a reply to "@Rival Two" (user u2).
        String reply = ResUtils.getString(R.string.circle_article_comment, "Rival Two", "u2", "Nice run");
        // Collects the id that each click on a name hands to the listener.
        List<String> opened = new ArrayList<>();
        // The reply format holds the name, the id and the text. Only "@Rival Two Nice run" is
        // shown, and the id "u2" is reached only through the link's click.
        SpannableStringBuilder shown = ConvertUtils.getRealComment(RuntimeEnvironment.getApplication(), reply,
                (v, info) -> opened.add(info));
        assertEquals("@Rival Two Nice run", shown.toString());
        ClickableSpan[] links = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // The link covers the name together with its trailing space, and none of the reply text.
        assertEquals("@Rival Two ", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
        links[0].onClick(new View(RuntimeEnvironment.getApplication()));
        assertEquals("u2", opened.get(0));

        // A comment that is not in the reply format passes through unchanged, even with no
        // listener.
        assertEquals("Great pace!", ConvertUtils.getRealComment(RuntimeEnvironment.getApplication(),
                "Great pace!", null).toString());
    }

    @Test
    public void trainingTimesInSecondsReadAsMinutesAndHours() {
        // The week summary: seconds, rounded up to whole minutes.
        assertEquals("1时3分", ConvertUtils.formatHomeTrainTime("3725"));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, and rounding up makes it 1时3分. An exact
        // hour, 3600, shows no minutes part at all.
        assertEquals("1时", ConvertUtils.formatHomeTrainTime("3600"));
        // Any part of a minute counts as a whole one, so 20 seconds reads 1分, while zero reads 0分.
        assertEquals("1分", ConvertUtils.formatHomeTrainTime("20"));
        assertEquals("0分", ConvertUtils.formatHomeTrainTime("0"));
        // The result of a finished plan: minutes and seconds.
        assertEquals("2分5秒", ConvertUtils.formatTrainResultTime(125));
        // Below one minute, only seconds are shown.
        assertEquals("45秒", ConvertUtils.formatTrainResultTime(45));
    }

    @Test
    public void reminderDaysMapToTheirNumbersAndBack() {
        // The list's order is the numbering: its first entry is 1, and each name maps to its
        // number and back.
        int number = 1;
        for (String day : ConvertUtils.getWeekdayList()) {
            assertEquals(day, ConvertUtils.getWeekdayByNumber(String.valueOf(number)));
            assertEquals(String.valueOf(number), ConvertUtils.getNumberByWeekday(day));
            number++;
        }
        // Ending at 8 shows that exactly seven days were listed.
        assertEquals(8, number);
        // The week starts on Monday as 1 and ends on Sunday as 7, unlike Calendar's Sunday-first
        // numbering.
        assertEquals("周一", ConvertUtils.getWeekdayByNumber("1"));
        assertEquals("周日", ConvertUtils.getWeekdayByNumber("7"));
    }

    @Test
    public void theServersDatesReadInTheirPatterns() {
        Calendar calendar = Calendar.getInstance();
        // A challenge's dates come as ddMMyyyy.
        calendar.setTime(ConvertUtils.getDate("04032024"));
        assertEquals(2024, calendar.get(Calendar.YEAR));
        // Calendar months are 0-based, so "03" in 04032024 reads as MARCH.
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(4, calendar.get(Calendar.DAY_OF_MONTH));
        // A comment's or message's time comes as "yyyyMMdd HHmmss".
        calendar.setTime(ConvertUtils.getDate("20240304 190501", "yyyyMMdd HHmmss"));
        assertEquals(19, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, calendar.get(Calendar.MINUTE));
        // Reformatting keeps the values and changes only the pattern; the next line shows that
        // formatting the parsed date back gives the original string.
        assertEquals("03-04 19:05", ConvertUtils.modifyDateFormat("20240304 190501", "yyyyMMdd HHmmss", "MM-dd HH:mm"));
        assertEquals("04032024", ConvertUtils.getDateString(ConvertUtils.getDate("04032024"), "ddMMyyyy"));
    }

    @Test
    public void theSignedInPhoneShowsMasked() {
        // Eleven digits keep their first 3 and last 4, and the middle 4 are masked.
        StorageUtils.put("USER_LOGIN_ID", "13812345678");
        assertEquals("138****5678", ConvertUtils.getMaskedPhone());
    }
}
