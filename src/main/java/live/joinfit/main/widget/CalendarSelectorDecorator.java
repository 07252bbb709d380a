/*
 * Gives every calendar day the same selection drawable, loaded once from a drawable resource, by
 * default the calendar selector drawable.
 */
package live.joinfit.main.widget;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;

import com.telbelix.base.util.ResUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import live.joinfit.main.R;

public class CalendarSelectorDecorator implements DayViewDecorator {

    private final Drawable mDrawable;

    public CalendarSelectorDecorator(){
        this(R.drawable.selector_calendar_decorator);
    }

    public CalendarSelectorDecorator(@DrawableRes int drawableRes){
        mDrawable = ResUtils.getDrawable(drawableRes);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // All day cells receive the same Drawable instance.
        view.setSelectionDrawable(mDrawable);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Accepting every day applies the selection drawable across the whole calendar.
        return true;
    }
}
