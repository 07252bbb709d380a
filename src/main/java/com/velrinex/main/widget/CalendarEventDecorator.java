/*
 * Marks a fixed set of calendar days with a small colored dot. The calendar asks shouldDecorate
 * about each day and applies decorate to those found in the set.
 */
package com.velrinex.main.widget;

import android.support.annotation.ColorRes;

import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorate several days with a dot
 */
public class CalendarEventDecorator implements DayViewDecorator {

    private HashSet<CalendarDay> mDates;
    private int mColorRes;

    public CalendarEventDecorator(HashSet<CalendarDay> dates) {
        // The one-argument form uses the primary color.
        this(R.color.colorPrimary, dates);
    }

    public CalendarEventDecorator(@ColorRes int colorRes, Collection<CalendarDay> dates) {
        mColorRes = colorRes;
        // Copying into a new set means later changes to the caller's collection do not change
        // which days get dots.
        this.mDates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(5, ResUtils.getColor(mColorRes)));
    }
}
