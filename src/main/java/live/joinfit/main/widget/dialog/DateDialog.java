/*
 * A modal date picker built on a MaterialCalendarView from the inflated layout, with a positive
 * and a negative button that both route to this dialog's own click handler. Callers can bound the
 * selectable range with setMinDate and setMaxDate and receive the picked day through
 * OnDateListener. Confirm reports the selection and dismisses, and the negative button cancels.
 */
package live.joinfit.main.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

import live.joinfit.main.R;

public class DateDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private MaterialCalendarView calendarView;
    /**
     * Null until setOnDateListener is called; while null, confirming picks nothing up and only
     * closes the dialog.
     */
    private OnDateListener mOnDateListener;

    public interface OnDateListener {
        /**
         * Month is passed 1-based (January is 1), while the Calendar argument keeps its own
         * zero-based MONTH field.
         */
        void onDateSet(MaterialCalendarView view, Calendar date, int year, int month, int day);
    }

    public DateDialog(Context context) {
        super(context);
        View v = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        setView(v);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", this);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", this);
        calendarView = v.findViewById(R.id.calendarView);
        // The calendar opens on a fixed day in the year 2000 rather than today, so date-of-birth
        // style picks start far back.
        calendarView.setCurrentDate(CalendarDay.from(2000, 0, 1));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (mOnDateListener != null && calendarView.getSelectedDate() != null) {
                    // The confirm result is only built when a listener is set and a date is
                    // selected. Otherwise, confirm just dismisses.
                    Calendar cal = calendarView.getSelectedDate().getCalendar();
                    // Calendar.MONTH is zero-based, so the +1 turns, for example, a March
                    // selection (2) into 3 for the listener.
                    mOnDateListener.onDateSet(calendarView, cal, cal.get(Calendar.YEAR),
                            cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
                }
                dismiss();
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    public MaterialCalendarView getCalendarView() {
        return calendarView;
    }

    public void setMinDate(long millis) {
        // Takes epoch milliseconds; the edit only takes effect on commit, so the builder chain
        // must end with commit().
        calendarView.state().edit().setMinimumDate(new Date(millis)).commit();
    }

    public void setMaxDate(long millis) {
        calendarView.state().edit().setMaximumDate(new Date(millis)).commit();
    }

    public OnDateListener getOnDateListener() {
        return mOnDateListener;
    }

    public void setOnDateListener(OnDateListener onDateListener) {
        mOnDateListener = onDateListener;
    }
}
