/*
 * Shows a month calendar inside an alert dialog and passes the picked day to a listener. The
 * constructor inflates the picker layout and adds positive and negative buttons. Both buttons
 * route to this dialog's onClick. The calendar opens on a fixed starting month. Callers may narrow
 * the selectable range with setMinDate and setMaxDate before showing. On the positive button the
 * selected day, if there is one, is reported with a one-based month, and the dialog then
 * dismisses.
 */
package com.velrinex.main.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.velrinex.main.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.Date;

public class DateDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private MaterialCalendarView calendarView;

    private OnDateListener mOnDateListener;

    public DateDialog(Context context) {
        super(context);

        View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
        setView(view);
        this.setButton(BUTTON_POSITIVE, "确定", this);
        this.setButton(BUTTON_NEGATIVE, "取消", this);

        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        // This only sets which month is displayed and selects no day, so confirming without
        // tapping a day reports nothing to the listener.
        calendarView.setCurrentDate(CalendarDay.from(2000, 0, 1));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (mOnDateListener != null && calendarView.getSelectedDate() != null) {
                    Calendar calendar = calendarView.getSelectedDate().getCalendar();
                    // Calendar.MONTH counts from zero, so adding one gives the usual month number:
                    // a day in March is reported as month 3.
                    mOnDateListener.onDateSet(calendarView, calendar, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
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

    public void setMinDate(long minDate) {
        // minDate is in epoch milliseconds. The edit to the calendar state takes effect only once
        // commit() runs, and setMaxDate works the same way.
        calendarView.state().edit().setMinimumDate(new Date(minDate)).commit();
    }

    public void setMaxDate(long maxDate) {
        calendarView.state().edit().setMaximumDate(new Date(maxDate)).commit();
    }

    public OnDateListener getOnDateListener() {
        return mOnDateListener;
    }

    public void setOnDateListener(OnDateListener onDateListener) {
        mOnDateListener = onDateListener;
    }


    public interface OnDateListener {

        /**
         * month runs from 1 to 12, while selectedDate keeps Calendar's zero-based month field.
         */
        void onDateSet(MaterialCalendarView view, Calendar selectedDate, int year, int month, int dayOfMonth);

    }

}
