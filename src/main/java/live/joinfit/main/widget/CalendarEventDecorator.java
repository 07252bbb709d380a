/*
 * Marks a fixed set of calendar days with a small colored dot. The calendar asks shouldDecorate
 * about each day and calls decorate only for the days it accepts.
 */
package live.joinfit.main.widget;

import android.support.annotation.ColorRes;

import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

import live.joinfit.main.R;

public class CalendarEventDecorator implements DayViewDecorator {

    @ColorRes
    private int mColorRes;
    private HashSet<CalendarDay> mDates;

    public CalendarEventDecorator(HashSet<CalendarDay> dates){
        // Uses the primary color when none is given.
        this(R.color.colorPrimary, dates);
    }

    public CalendarEventDecorator(@ColorRes int colorRes, Collection<CalendarDay> dates){
        this.mColorRes = colorRes;
        // Copies the dates into its own set, so later changes to the caller's collection don't
        // change which days get dots; lookups rely on CalendarDay equality.
        mDates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return mDates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Radius 5; the color resource is resolved on each decorate call.
        view.addSpan(new DotSpan(5, ResUtils.getColor(mColorRes)));
    }
}
