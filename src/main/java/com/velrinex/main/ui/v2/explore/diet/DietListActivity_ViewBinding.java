/*
 * Binds the diet list activity's header text view and item list to their layout views, and clears
 * those fields again when unbound through Butter Knife's Unbinder.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class DietListActivity_ViewBinding implements Unbinder {

  private DietListActivity target;

  @UiThread
  public DietListActivity_ViewBinding(DietListActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietListActivity_ViewBinding(DietListActivity target,  View source) {
    this.target = target;

    // The lookup throws, naming the field in its message, when the id is absent or the view has
    // another type.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;
  }
}
