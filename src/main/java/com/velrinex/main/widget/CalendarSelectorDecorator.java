/*
 * Gives every calendar day the same selection background, loaded once from a drawable resource.
 */
package com.velrinex.main.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.velrinex.main.R;
import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Use a custom selector
 */
public class CalendarSelectorDecorator implements DayViewDecorator {

    private final Drawable mDrawable;

    public CalendarSelectorDecorator() {
        this(R.drawable.selector_calendar_decorator);
    }

    public CalendarSelectorDecorator(@DrawableRes int resId) {
        // One drawable instance is loaded here and reused for every decorated day.
        mDrawable = ResUtils.getDrawable(resId);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(mDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for all days makes the selector apply across the whole calendar.
        return true;
    }
}
