/*
 * Shows one week's daily energy consumption as a bar chart, along with the weekly time, consume
 * and rank strings passed in as intent extras. initView sets up the fixed chart styling.
 * showWeekDailyConsume, called by the presenter with the list of days, builds the bars, the date
 * labels and the left axis ceiling. Tapping the rank text opens RankActivity with the same rank
 * and consume strings.
 */
package com.velrinex.main.ui.train.consume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.WeekDailyConsume;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WeekDailyActivity extends BaseActivity<WeekDailyContract.IPresenter> implements WeekDailyContract.IView {
    private static final String TAG = "WeekDailyActivity";

    public static final String KEY_CONSUME = "CONSUME";
    public static final String KEY_RANK = "RANK";
    public static final String KEY_TIME = "TIME";

    @BindView(R.id.tv_head)
    TextView tvHead;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.bc_consume)
    BarChart bcConsume;

    @BindView(R.id.tv_weekly_time)
    TextView tvWeeklyTime;

    @BindView(R.id.tv_weekly_consume)
    TextView tvWeeklyConsume;

    @BindView(R.id.tv_weekly_rank)
    TextView tvWeeklyRank;

    /**
     * Upper bound for the left axis; it is kept across calls, and showWeekDailyConsume only ever
     * raises it.
     */
    private int mConsumeMax = 0;

    private String mConsume;
    private String mRank;
    private String mTime;

    @Override
    protected void initPreData(Intent intent) {
        mConsume = intent.getStringExtra(KEY_CONSUME);
        mRank = intent.getStringExtra(KEY_RANK);
        mTime = intent.getStringExtra(KEY_TIME);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.consume);

        // Bars grow upward over 500 ms when data is set, and dragging, scaling and tap
        // highlighting are turned off so the chart stays a static view.
        bcConsume.animateY(500);
        bcConsume.setDragEnabled(false);
        bcConsume.setScaleEnabled(false);
        Legend legend = bcConsume.getLegend();
        legend.setEnabled(false);
        Description description = bcConsume.getDescription();
        description.setEnabled(false);
        bcConsume.setNoDataText(getString(R.string.consume_empty));
        bcConsume.setNoDataTextColor(Color.WHITE);
        bcConsume.setFitBars(true);
        bcConsume.setHighlightPerTapEnabled(false);

        YAxis axisRight = bcConsume.getAxisRight();
        axisRight.setEnabled(false);
        axisRight.setDrawGridLines(false);

        YAxis axisLeft = bcConsume.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
        axisLeft.setDrawGridLines(true);
        // At this point mConsumeMax still holds its starting value; the real ceiling is applied
        // again once data arrives.
        axisLeft.setAxisMaximum(mConsumeMax);

        XAxis xAxis = bcConsume.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
    }

    @Override
    protected void initData() {
        tvWeeklyConsume.setText(mConsume);
        tvWeeklyRank.setText(mRank);
        tvWeeklyTime.setText(mTime);
    }

    @Override
    protected WeekDailyContract.IPresenter getPresenter() {
        return new WeekDailyPresenter(this);
    }

    @Override
    public void showWeekDailyConsume(List<WeekDailyConsume.DailyConsumeBean> data) {
        // A null list is treated as empty, so no bars are built but the month label is still set.
        if (data == null) {
            data = new ArrayList<>();
        }

        for (WeekDailyConsume.DailyConsumeBean bean : data) {
            // The ceiling adds a fifth of the value, rounded up, as headroom. A day of 40 sets it
            // to 40 + 8 = 48, and a later day of 45 leaves it at 48 because 45 does not exceed it.
            if (bean.getConsumeEnergy() > mConsumeMax) {
                mConsumeMax = (int) (bean.getConsumeEnergy() + Math.ceil(bean.getConsumeEnergy() / 5f));
            }
        }

        ArrayList<BarEntry> entries = new ArrayList<>();
        final ArrayList<String> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the + 1; March, for example, gives 2 + 1 = 3.
        tvMonth.setText(getString(R.string.consume_month, calendar.get(Calendar.MONTH) + 1));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        //将日期指向本周的周一
        int offset = day == Calendar.SUNDAY ? 6 : day - 2;
        calendar.add(Calendar.DATE, -offset);

        for (int i = 0; i < data.size(); i++) {
            WeekDailyConsume.DailyConsumeBean bean = data.get(i);
            // Each bar uses its list index as x, and the axis formatter maps that index back to
            // the date label at the same position.
            BarEntry barEntry = new BarEntry(i, bean.getConsumeEnergy());
            entries.add(barEntry);
            // The label is taken before the calendar advances, so the first entry gets Monday's
            // date and each later entry the following day.
            dates.add(DateUtils.getDateString(calendar.getTime(), "MM-dd"));
            calendar.add(Calendar.DATE, 1);
        }

        BarDataSet dataSet = new BarDataSet(entries, "能量消耗");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setDrawValues(true);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.25f);
        barData.setValueTextSize(12);
        barData.setValueTextColor(Color.WHITE);

        XAxis xAxis = bcConsume.getXAxis();
        // A granularity of 1 keeps the axis from asking for labels between whole indices.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                //避免出现坐标显示下标越界
                if (value < 0 || value > dates.size() - 1) {
                    return "";
                }
                // The int cast truncates fractional values, so 2.7 would show the label at index
                // 2.
                return dates.get((int) value);
            }
        });

        // Reapplies the ceiling after it was recomputed above, before the data is drawn.
        bcConsume.getAxisLeft().setAxisMaximum(mConsumeMax);
        bcConsume.setData(barData);
    }

    @OnClick({R.id.iv_back, R.id.tv_weekly_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_weekly_rank:
                // Forwards the strings under RankActivity's own keys, which that screen reads in
                // initPreData.
                Bundle data = new Bundle();
                data.putString(RankActivity.KEY_RANK, mRank);
                data.putString(RankActivity.KEY_CONSUME, mConsume);
                startActivity(RankActivity.class, data);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consume_week_daily;
    }
}
