/*
 * Binds WeekDailyActivity's chart, weekly text views, head and month labels from its layout, and
 * routes clicks on the weekly rank text and the back button to the activity's onClick(View). Both
 * listeners pass the clicked view, so the activity tells them apart by id. The two clickable views
 * are held in fields so that unbind can remove their listeners. unbind then nulls every bound
 * field and throws if the binding was already cleared.
 */
package com.velrinex.main.ui.train.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.velrinex.main.R;

public class WeekDailyActivity_ViewBinding implements Unbinder {
  private WeekDailyActivity target;

  private View view2131297443;
  private View view2131296561;

  @UiThread
  public WeekDailyActivity_ViewBinding(WeekDailyActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekDailyActivity_ViewBinding(final WeekDailyActivity target, View source) {
    this.target = target;

    View view;
    target.bcConsume = Utils.findRequiredViewAsType(source, R.id.bc_consume, "field 'bcConsume'", BarChart.class);
    target.tvWeeklyTime = Utils.findRequiredViewAsType(source, R.id.tv_weekly_time, "field 'tvWeeklyTime'", TextView.class);
    target.tvWeeklyConsume = Utils.findRequiredViewAsType(source, R.id.tv_weekly_consume, "field 'tvWeeklyConsume'", TextView.class);
    // tvWeeklyRank is both a field and a click target, so one lookup serves both the cast field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_weekly_rank, "field 'tvWeeklyRank' and method 'onClick'");
    target.tvWeeklyRank = Utils.castView(view, R.id.tv_weekly_rank, "field 'tvWeeklyRank'", TextView.class);
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekDailyActivity target = this.target;
    // Nulling target first makes any second unbind fail here rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcConsume = null;
    target.tvWeeklyTime = null;
    target.tvWeeklyConsume = null;
    target.tvWeeklyRank = null;
    target.tvHead = null;
    target.tvMonth = null;

    view2131297443.setOnClickListener(null);
    view2131297443 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
