/*
 * Assigns PointRecordActivity's title and list fields from views found under the source view.
 * unbind clears them again and throws if called twice. Unlike the mall binding, no click listeners
 * are attached here.
 */
package com.velrinex.main.ui.v2.personal.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class PointRecordActivity_ViewBinding implements Unbinder {
  private PointRecordActivity target;

  @UiThread
  public PointRecordActivity_ViewBinding(PointRecordActivity target) {
    // The window's decor view is the default source, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointRecordActivity_ViewBinding(PointRecordActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind hits the null check and throws.
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;
  }
}
