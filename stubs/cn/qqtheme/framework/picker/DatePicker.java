// Stand-in for DatePicker (cn.qqtheme.framework): a dialog with the platform date picker, limited
// to the set range; OK gives the listener the year and the two-digit month and day. The wheel
// look setters are accepted and have no effect.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps the range and selection as {year, 1-based month, day} and applies them only in show, on a
 * platform date picker, with months made 0-based and each bound taken at the start of its day in
 * the default time zone; OK reports the picked values zero-padded, while Cancel or an allowed
 * outside touch calls no listener.
 */
public class DatePicker {

    private final Activity mActivity;
    private boolean mCanceledOnTouchOutside;
    private int[] mRangeStart;
    private int[] mRangeEnd;
    private int[] mSelected;
    private OnYearMonthDayPickListener mListener;

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setLineSpaceMultiplier(float multiplier) {
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
    }

    public void setOffset(int offset) {
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    /** Month is 1-based. */
    public void setRangeStart(int year, int month, int day) {
        mRangeStart = new int[]{year, month, day};
    }

    /** Month is 1-based. */
    public void setRangeEnd(int year, int month, int day) {
        mRangeEnd = new int[]{year, month, day};
    }

    /** Month is 1-based. */
    public void setSelectedItem(int year, int month, int day) {
        mSelected = new int[]{year, month, day};
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    public void show() {
        final android.widget.DatePicker picker = new android.widget.DatePicker(mActivity);
        if (mRangeStart != null) {
            picker.setMinDate(millis(mRangeStart));
        }
        if (mRangeEnd != null) {
            picker.setMaxDate(millis(mRangeEnd));
        }
        if (mSelected != null) {
            picker.updateDate(mSelected[0], mSelected[1] - 1, mSelected[2]);
        }
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onDatePicked(String.valueOf(picker.getYear()),
                                    twoDigits(picker.getMonth() + 1),
                                    twoDigits(picker.getDayOfMonth()));
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }

    private static long millis(int[] date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date[0], date[1] - 1, date[2]);
        return calendar.getTimeInMillis();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {

        void onDatePicked(String year, String month, String day);
    }
}
