/*
 * Binds PushCategoryActivity's title and four switches to their layout views and sends clicks on
 * the training row to the activity's onClick; unbind reverses both.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.kyleduo.switchbutton.SwitchButton;

public class PushCategoryActivity_ViewBinding implements Unbinder {
  private PushCategoryActivity target;

  /**
   * The training row view, held so unbind can detach its listener.
   */
  private View view2131296704;

  @UiThread
  public PushCategoryActivity_ViewBinding(PushCategoryActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushCategoryActivity_ViewBinding(final PushCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mSwitchComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'mSwitchComment'", SwitchButton.class);
    target.mSwitchLike = Utils.findRequiredViewAsType(source, R.id.switch_like, "field 'mSwitchLike'", SwitchButton.class);
    target.mSwitchFans = Utils.findRequiredViewAsType(source, R.id.switch_fans, "field 'mSwitchFans'", SwitchButton.class);
    target.mSwitchSystem = Utils.findRequiredViewAsType(source, R.id.switch_system, "field 'mSwitchSystem'", SwitchButton.class);
    // The row is found only as a View and is not stored in the activity; its lookup message names
    // the method it serves.
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onClick'");
    view2131296704 = view;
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
    PushCategoryActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mSwitchComment = null;
    target.mSwitchLike = null;
    target.mSwitchFans = null;
    target.mSwitchSystem = null;

    // Detaching the listener stops the row from keeping the activity reachable.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
