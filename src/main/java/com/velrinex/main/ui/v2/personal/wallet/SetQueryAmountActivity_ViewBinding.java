/*
 * Connects the fee screen's three fields to their layout views and routes taps on the right header
 * button to the activity's onClick; unbind must be called exactly once to release them.
 */
package com.velrinex.main.ui.v2.personal.wallet;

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

public class SetQueryAmountActivity_ViewBinding implements Unbinder {
  private SetQueryAmountActivity target;

  private View tvRightView;

  @UiThread
  public SetQueryAmountActivity_ViewBinding(SetQueryAmountActivity target) {
    // Views are looked up under the window's decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetQueryAmountActivity_ViewBinding(final SetQueryAmountActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so a layout without these views fails at
    // bind time rather than later.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap triggers
    // one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQueryAmountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvRight = null;
    target.mEtAmount = null;

    // Detaching the listener keeps a late tap from calling into an activity whose fields are now
    // null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
