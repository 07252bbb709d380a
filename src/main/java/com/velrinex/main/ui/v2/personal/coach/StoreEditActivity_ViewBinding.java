/*
 * Wires the views and the save click of StoreEditActivity. The constructor assigns the header, the
 * right-hand button and the edit field, and routes button clicks to onClick. unbind nulls these
 * fields and detaches the listener, and may run only once.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class StoreEditActivity_ViewBinding implements Unbinder {
  private StoreEditActivity target;

  private View tvRightView;

  @UiThread
  public StoreEditActivity_ViewBinding(StoreEditActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEditActivity_ViewBinding(final StoreEditActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    View view;
    // The button view is found once, stored for unbind and also cast into mTvRight.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // Debouncing prevents a quick double tap from calling onClick, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEditActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvRight = null;
    target.mEtContent = null;

    // Removing the listener drops its reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
