/*
 * Shows a user's plan records, each with the plan name, a ring progress bar and the plan's date
 * span. A running plan also shows its current day, and every record gets a colored completed or
 * not-completed label. The branch taken on progress and flag picks all three colors and the
 * completed state before the date text is built.
 */
package com.velrinex.main.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.PlanRecord;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.widget.RingProgressBar;
import com.telbelix.base.util.ResUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PlanRecordAdapter extends BaseQuickAdapter<Plan.PlanBean, BaseViewHolder> {

    /**
     * Start dates are parsed as day, month and year digits with no separators.
     */
    private final SimpleDateFormat mToDateFormatter = new SimpleDateFormat("ddMMyyyy", Locale.ROOT);

    public PlanRecordAdapter(@Nullable List<Plan.PlanBean> data) {
        super(R.layout.item_train_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Plan.PlanBean item) {
        helper.setText(R.id.tv_plan_name, item.getProgram().getName());
        RingProgressBar progressBar = helper.getView(R.id.pb_progress);
        int textColor, circleColor, statusColor;
        boolean isCompleted;
        // A record at maximum progress counts as finished: the ring is reset to zero and every
        // color is the secondary font color. A completed flag instead keeps the ring's progress,
        // colors the name and ring primary, and colors the status white.
        if (item.getProgress() == PlanRecord.PROGRESS_MAX.getValue()) {
            progressBar.setProgress(0);
            textColor = circleColor = statusColor = R.color.colorFontSecondary;
            isCompleted = true;
        } else if (item.getFlag() == PlanRecord.COMPLETED.getValue()) {
            progressBar.setProgress(item.getProgress());
            textColor = circleColor = R.color.colorPrimary;
            statusColor = android.R.color.white;
            isCompleted = true;
        } else {
            progressBar.setProgress(item.getProgress());
            textColor = android.R.color.white;
            circleColor = statusColor = R.color.colorPrimary;
            isCompleted = false;
        }
        helper.setTextColor(R.id.tv_plan_name, ResUtils.getColor(textColor));
        progressBar.setTextColor(ResUtils.getColor(circleColor));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Midnight today, used as the end point of the day count.
            long end = calendar.getTimeInMillis();
            calendar.setTime(mToDateFormatter.parse(item.getStartData()));
            long start = calendar.getTimeInMillis();
            // Whole days from the start date to today by integer division; a plan started two days
            // ago gives 2.
            int diff = (int) ((end - start) / 1000 / 60 / 60 / 24);
            // Calendar months are zero-based, hence the plus one; these two hold the start date's
            // month and day.
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
            // The end date is start plus days minus one. A 7-day plan starting on the 1st shows the
            // 7th.
            calendar.add(Calendar.DATE, item.getProgram().getDays() - 1);
            int endMonth = calendar.get(Calendar.MONTH) + 1;
            int endDay = calendar.get(Calendar.DAY_OF_MONTH);
            builder.append(ResUtils.getString(R.string.plan_record_duration, currentMonth,
                    currentDay, endMonth, endDay)).append("\t");
            // The current day is shown only while the plan has not run its full length. A 7-day
            // plan with diff 2 shows day 3; with diff 7 or more it shows nothing.
            if (diff < item.getProgram().getDays()) {
                builder.append(ResUtils.getString(R.string.plan_record_current, diff + 1));
            }
            int start2 = builder.length();
            builder.append(isCompleted ? "已完成" : "未完成");
            //只设置最后文字的颜色
            builder.setSpan(new ForegroundColorSpan(ResUtils.getColor(statusColor)),
                    start2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_plan_content, builder);
    }
}
