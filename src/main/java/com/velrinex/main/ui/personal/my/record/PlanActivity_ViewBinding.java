/*
 * Wires PlanActivity's views: the constructor finds the header text, tab layout and pager by id
 * and stores them in the activity's fields. It also attaches a click listener to the back button
 * that calls onClick. unbind reverses this by nulling the fields and detaching the listener.
 */
package com.velrinex.main.ui.personal.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class PlanActivity_ViewBinding implements Unbinder {
  private PlanActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131296561;

  @UiThread
  public PlanActivity_ViewBinding(PlanActivity target) {
    // Searches from the window's decor view, so all of the activity's content is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanActivity_ViewBinding(final PlanActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.tlPlan = Utils.findRequiredViewAsType(source, R.id.tl_plan, "field 'tlPlan'", TabLayout.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // Debounced, so back taps that arrive in quick succession are collapsed rather than each
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tlPlan = null;
    target.vpPlan = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
