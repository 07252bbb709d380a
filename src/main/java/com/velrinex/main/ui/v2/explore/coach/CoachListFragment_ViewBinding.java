/*
 * Binds CoachListFragment's RecyclerView from the given root view and nulls it on unbind, throwing
 * if unbind runs twice. Only the view-root constructor exists because a fragment's views come from
 * the root passed in.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CoachListFragment_ViewBinding implements Unbinder {
  private CoachListFragment target;

  @UiThread
  public CoachListFragment_ViewBinding(CoachListFragment target, View source) {
    this.target = target;

    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItem = null;
  }
}
