/*
 * Binds TrainPushActivity's title and two labels and routes clicks on the time label and the day
 * row to the same onClick. The clicked view is passed along so the activity can branch on its id.
 * unbind clears the fields and both listeners.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class TrainPushActivity_ViewBinding implements Unbinder {
  private TrainPushActivity target;

  private View view2131297398;

  private View view2131296686;

  @UiThread
  public TrainPushActivity_ViewBinding(TrainPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPushActivity_ViewBinding(final TrainPushActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // The time label is both a field and a click target, so it is found once as a View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_push_time, "field 'mTvPushTime' and method 'onClick'");
    target.mTvPushTime = Utils.castView(view, R.id.tv_push_time, "field 'mTvPushTime'", TextView.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPushDay = Utils.findRequiredViewAsType(source, R.id.tv_push_day, "field 'mTvPushDay'", TextView.class);
    // The day row serves only the click handler, so it is kept in a binding field but not in the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_push_day, "method 'onClick'");
    view2131296686 = view;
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
    TrainPushActivity target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvPushTime = null;
    target.mTvPushDay = null;

    view2131297398.setOnClickListener(null);
    view2131297398 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
