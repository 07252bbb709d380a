/*
 * Connects ListActivity to its layout, filling the tab strip, pager and header fields and routing
 * back-image clicks to the activity's no-argument onClick. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.velrinex.main.ui.train.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  private View view2131296561;

  @UiThread
  public ListActivity_ViewBinding(ListActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the field's type.
    target.tlPlan = Utils.findRequiredViewAsType(source, R.id.tl_plan, "field 'tlPlan'", TabLayout.class);
    target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPlan = null;
    target.vpPlan = null;
    target.tvHead = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
