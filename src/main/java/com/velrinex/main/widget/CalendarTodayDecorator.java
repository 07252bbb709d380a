/*
 * Sets a background drawable on the one calendar day equal to the date captured when the decorator
 * was built.
 */
package com.velrinex.main.widget;

import android.graphics.drawable.Drawable;

import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class CalendarTodayDecorator implements DayViewDecorator {

    /**
     * Fixed at construction. If the date changes while the decorator is in use, it keeps marking
     * the earlier day.
     */
    private final CalendarDay today = CalendarDay.today();
    private final Drawable backgroundDrawable;

    public CalendarTodayDecorator() {
        backgroundDrawable = ResUtils.getDrawable(R.drawable.bg_calendar_today);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(backgroundDrawable);
    }
}
