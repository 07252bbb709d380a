/*
 * Assigns the header and the container views of MyCoachActivity from the layout, and clears them
 * again in unbind. It attaches no click handlers, so the activity's fields are the only references
 * it sets.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class MyCoachActivity_ViewBinding implements Unbinder {
  private MyCoachActivity target;

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoachActivity_ViewBinding(MyCoachActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoachActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mFlContainer = null;
  }
}
