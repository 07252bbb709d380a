/*
 * Shows one week of daily energy consumption as a bar chart, with the weekly time, consumption and
 * rank taken from intent extras. The presenter fetches the daily figures and hands them to
 * showWeekDailyConsume, which raises the y-axis ceiling, labels each bar with a date counted from
 * this week's Monday and sets the chart data. Tapping the rank text opens RankActivity with the
 * same rank and consumption strings.
 */
package live.joinfit.main.ui.train.consume;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.telbelix.base.util.DateUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.WeekDailyConsume;

public class WeekDailyActivity extends BaseActivity<WeekDailyContract.IPresenter> implements
    WeekDailyContract.IView {
  public static final String KEY_RANK = "RANK";
  public static final String KEY_CONSUME = "CONSUME";
  public static final String KEY_TIME = "TIME";
  private static final String TAG = "WeekDailyActivity";
  @BindView(R.id.tv_head)
  TextView tvHead;
  @BindView(R.id.bc_consume)
  BarChart bcConsume;
  @BindView(R.id.tv_weekly_time)
  TextView tvWeeklyTime;
  @BindView(R.id.tv_weekly_consume)
  TextView tvWeeklyConsume;
  @BindView(R.id.tv_weekly_rank)
  TextView tvWeeklyRank;
  @BindView(R.id.tv_month)
  TextView tvMonth;
  private String mRank;
  private String mConsume;
  private String mTime;
  /**
   * Y-axis ceiling; it is only ever raised, to the largest daily value plus a fifth of it as
   * headroom.
   */
  private int mConsumeMax = 0;

  @Override
  protected void initPreData(Intent intent) {
    mConsume = intent.getStringExtra(KEY_CONSUME);
    mRank = intent.getStringExtra(KEY_RANK);
    mTime = intent.getStringExtra(KEY_TIME);
  }

  @Override
  protected void initView() {
    tvHead.setText(R.string.consume);
    // The chart is fixed: no drag, zoom, legend, description or tap highlight, and it shows white
    // no-data text until data arrives.
    bcConsume.animateY(500);
    bcConsume.setDragEnabled(false);
    bcConsume.setScaleEnabled(false);
    bcConsume.getLegend().setEnabled(false);
    bcConsume.getDescription().setEnabled(false);
    bcConsume.setNoDataText(getString(R.string.consume_empty));
    bcConsume.setNoDataTextColor(Color.WHITE);
    bcConsume.setFitBars(true);
    bcConsume.setHighlightPerTapEnabled(false);
    YAxis axisRight = bcConsume.getAxisRight();
    axisRight.setEnabled(false);
    axisRight.setDrawGridLines(false);
    YAxis axisLeft = bcConsume.getAxisLeft();
    axisLeft.setAxisMinimum(0);
    axisLeft.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
    axisLeft.setDrawGridLines(true);
    // mConsumeMax is still 0 here; showWeekDailyConsume sets the real maximum before giving the
    // chart its data.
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
  protected int getLayoutRes() {
    return R.layout.activity_consume_week_daily;
  }

  @Override
  public void showWeekDailyConsume(List<WeekDailyConsume.DailyConsumeBean> dailyConsume) {
    // A null list is treated as empty, so the chart gets an empty data set rather than failing on
    // iteration.
    List<WeekDailyConsume.DailyConsumeBean> list =
        dailyConsume == null ? new ArrayList<WeekDailyConsume.DailyConsumeBean>() : dailyConsume;
    for (WeekDailyConsume.DailyConsumeBean consumeBean : list) {
      // The comparison is against the padded ceiling, not the raw maximum. A day at 100 raises
      // mConsumeMax to 100 + ceil(100 / 5) = 120. A later day at 110 is below 120 and changes
      // nothing, but a day at 130 raises it to 156.
      if (consumeBean.getConsumeEnergy() > mConsumeMax) {
        mConsumeMax = (int) (consumeBean.getConsumeEnergy() + Math.ceil(consumeBean
            .getConsumeEnergy() / 5f));
      }
    }
    // 设置月份
    Calendar calendarMonth = Calendar.getInstance();
    // Calendar.MONTH is zero-based, hence the + 1.
    tvMonth.setText(
        getString(R.string.consume_month, calendarMonth.get(Calendar.MONTH) + 1));
    // 定位到本周周一
    Calendar calendar = Calendar.getInstance();
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (day + 5) % 7 counts the days since
    // Monday. Monday gives 7 % 7 = 0, Wednesday gives 9 % 7 = 2 and Sunday gives 6.
    calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
    ArrayList<BarEntry> entries = new ArrayList<>();
    final ArrayList<String> dateLabels = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      WeekDailyConsume.DailyConsumeBean item = list.get(i);
      // Bars sit at x = 0, 1, 2 and so on, and the i-th bar is labelled with the date i days after
      // Monday.
      BarEntry entry = new BarEntry(i, item.getConsumeEnergy());
      entries.add(entry);
      dateLabels.add(DateUtils.getDateString(calendar.getTime(), "MM-dd"));
      calendar.add(Calendar.DATE, 1);
    }
    BarDataSet dataSet = new BarDataSet(entries, "能量消耗");
    dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
    dataSet.setDrawValues(true);
    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
    dataSets.add(dataSet);
    BarData barData = new BarData(dataSets);
    barData.setBarWidth(0.25f);
    barData.setValueTextSize(12f);
    barData.setValueTextColor(Color.WHITE);
    XAxis xAxis = bcConsume.getXAxis();
    // Granularity 1 keeps axis labels on whole x values, matching the bar positions the formatter
    // indexes by.
    xAxis.setGranularity(1f);
    xAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // Axis positions outside the bars' index range get an empty label instead of an
        // out-of-bounds lookup.
        if ((value < 0) || (value > dateLabels.size() - 1)) {
          return "";
        }
        return dateLabels.get((int) value);
      }
    });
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
        // RankActivity reads these two keys in its initPreData to fill its header.
        Bundle bundle = new Bundle();
        bundle.putString(RankActivity.KEY_RANK, mRank);
        bundle.putString(RankActivity.KEY_CONSUME, mConsume);
        startActivity(RankActivity.class, bundle);
        break;
    }
  }
}
