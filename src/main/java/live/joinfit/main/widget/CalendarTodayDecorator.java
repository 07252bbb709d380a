/*
 * Draws a background drawable behind the current day only. Both the day and the drawable are fixed
 * when the decorator is built.
 */
package live.joinfit.main.widget;

import android.graphics.drawable.Drawable;

import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import live.joinfit.main.R;

public class CalendarTodayDecorator implements DayViewDecorator {

    private final CalendarDay today;
    private final Drawable backgroundDrawable;

    public CalendarTodayDecorator() {
        // Captured once, so if the view stays open past midnight the earlier day keeps the
        // highlight until a new decorator is built.
        today = CalendarDay.today();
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
