/*
 * Finds the explore fragment's tab strip and pager in the given view and assigns them to its
 * fields; unbind sets both back to null. Both lookups are required, so a missing id or wrong type
 * fails at bind time.
 */
package com.velrinex.main.ui.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ExploreFragment_ViewBinding implements Unbinder {
  private ExploreFragment target;

  @UiThread
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    this.target = target;

    target.tlExplore = Utils.findRequiredViewAsType(source, R.id.tl_explore, "field 'tlExplore'", TabLayout.class);
    target.vpExplore = Utils.findRequiredViewAsType(source, R.id.vp_explore, "field 'vpExplore'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlExplore = null;
    target.vpExplore = null;
  }
}
