/*
 * Binds the fragment's rv_item RecyclerView to mRvItem and clears that field in unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CoachPlanListFragment_ViewBinding implements Unbinder {
  private CoachPlanListFragment target;

  @UiThread
  public CoachPlanListFragment_ViewBinding(CoachPlanListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_item view or that view is not a RecyclerView.
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachPlanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItem = null;
  }
}
