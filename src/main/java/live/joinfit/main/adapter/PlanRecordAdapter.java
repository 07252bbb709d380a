/*
 * Shows the user's training plan records, each with a name, a ring progress bar and a content
 * line. The content line holds the date range, the current day and a coloured completion word.
 * Three states set the colours: progress at the maximum value, the completed flag, or in progress.
 * Day counts come from the start date, parsed as day-month-year, measured against today's
 * midnight.
 */
package live.joinfit.main.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.constant.PlanRecord;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.widget.RingProgressBar;

public class PlanRecordAdapter extends BaseQuickAdapter<Plan.PlanBean, BaseViewHolder> {

    /**
     * Parses start dates written as day, month, year with no separators. Locale.ROOT keeps parsing
     * independent of the device language.
     */
    private final SimpleDateFormat mToDateFormatter;

    public PlanRecordAdapter(@Nullable List<Plan.PlanBean> data) {
        super(R.layout.item_train_plan, data);

        mToDateFormatter = new SimpleDateFormat("ddMMyyyy", Locale.ROOT);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan.PlanBean item) {

        helper.setText(R.id.tv_plan_name, item.getProgram().getName());

        RingProgressBar ringProgressBar = helper.getView(R.id.pb_progress);

        int textResource;
        int colorResource;
        int statusColorResource;

        boolean isComplete;

        // At maximum progress the ring is reset to 0 and everything turns grey. With the completed
        // flag set, the real progress is kept in primary colour with a white status word.
        // Otherwise the name turns white and the record counts as not complete.
        if (item.getProgress() == PlanRecord.PROGRESS_MAX.getValue()) {
            ringProgressBar.setProgress(0);
            textResource = R.color.colorFontSecondary;
            colorResource = R.color.colorFontSecondary;
            statusColorResource = R.color.colorFontSecondary;
            isComplete = true;
        } else if (item.getFlag() == PlanRecord.COMPLETED.getValue()) {
            ringProgressBar.setProgress(item.getProgress());
            textResource = R.color.colorPrimary;
            colorResource = R.color.colorPrimary;
            statusColorResource = android.R.color.white;
            isComplete = true;
        } else {
            ringProgressBar.setProgress(item.getProgress());
            textResource = android.R.color.white;
            colorResource = R.color.colorPrimary;
            statusColorResource = R.color.colorPrimary;
            isComplete = false;
        }

        helper.setTextColor(R.id.tv_plan_name, ResUtils.getColor(textResource));
        ringProgressBar.setTextColor(ResUtils.getColor(colorResource));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {

            // Midnight today in the device time zone. The milliseconds are not cleared, but the
            // leftover is under a second and integer division to days drops it.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY,0);
            calendar.set(Calendar.MINUTE,0);
            calendar.set(Calendar.SECOND,0);
            long now = calendar.getTimeInMillis();

            calendar.setTime(mToDateFormatter.parse(item.getStartData()));

            // Whole days from the start to today. Example: a start three days ago gives
            // 259,200,000 ms, which becomes 3, shown below as day 4.
            int betweenDays = (int) ((now - calendar.getTimeInMillis())/1000/60/60/24);

            // Calendar.MONTH is zero-based, hence the +1 for display.
            int start = calendar.get(Calendar.MONTH) + 1;
            int startDay = calendar.get(Calendar.DATE);

            // The shown end date is the start plus the program's days minus one.
            calendar.add(Calendar.DATE, item.getProgram().getDays() - 1);
            // For example, a 7-day program ends six days after its start.
            int end = calendar.get(Calendar.MONTH) + 1;
            int endDay = calendar.get(Calendar.DATE);

            builder.append(ResUtils.getString(R.string.plan_record_duration, start, startDay, end, endDay))
                    .append("\t");

            // The current day shows only while fewer days have passed than the program lasts. For
            // a 7-day plan, betweenDays 6 shows day 7 and 7 shows nothing.
            if (betweenDays < item.getProgram().getDays()) {
                builder.append(ResUtils.getString(R.string.plan_record_current, betweenDays + 1));
            }

            // The span starts at the length before the append, so only the status word gets the
            // status colour.
            int length = builder.length();
            builder.append(isComplete ? "已完成" : "未完成");
            builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(statusColorResource)), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } catch (ParseException e) {
            // Parsing is the first step that can throw and it comes before any append, so an
            // unparsable start date leaves the content line empty.
            e.printStackTrace();
        }
        helper.setText(R.id.tv_plan_content, builder);

    }
}
