/*
 * Binds and unbinds the fragment's rv_item RecyclerView: the constructor finds it under the given
 * root and stores it in the fragment's field, and unbind clears that field.
 */
package com.velrinex.main.ui.personal.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class PlanRecordFragment_ViewBinding implements Unbinder {
  private PlanRecordFragment target;

  @UiThread
  public PlanRecordFragment_ViewBinding(PlanRecordFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanRecordFragment target = this.target;
    // Since target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
