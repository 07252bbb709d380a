/*
 * Looks up the record RecyclerView in the fragment's view and stores it in rvItem. unbind clears
 * that field and throws IllegalStateException on a second call.
 */
package com.velrinex.main.ui.personal.mall.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class PointRecordFragment_ViewBinding implements Unbinder {
  private PointRecordFragment target;

  @UiThread
  public PointRecordFragment_ViewBinding(PointRecordFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_item view or if that view is not a RecyclerView.
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
