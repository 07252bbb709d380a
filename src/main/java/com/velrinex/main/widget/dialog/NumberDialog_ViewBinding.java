/*
 * Wires NumberDialog's layout into it. It stores the number view in the dialog's field and sends
 * clicks from the smaller, larger, cancel and confirm buttons to the dialog's onClick. Each view
 * it finds is kept so unbind() can remove that view's listener. unbind() may run only once.
 */
package com.velrinex.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class NumberDialog_ViewBinding implements Unbinder {
  private NumberDialog target;

  private View ibSmaller;
  private View ibLarger;
  private View btnCancel;
  private View btnConfirm;

  @UiThread
  public NumberDialog_ViewBinding(NumberDialog target) {
    // Searches the dialog window's view tree, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberDialog_ViewBinding(final NumberDialog target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a TextView, and the message names the
    // field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    ibSmaller = Utils.findRequiredView(source, R.id.ib_smaller, "method 'onClick'");
    // Debounced: a second quick tap that arrives before the listener resets is dropped, so it
    // changes the number only once.
    ibSmaller.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ibLarger = Utils.findRequiredView(source, R.id.ib_larger, "method 'onClick'");
    ibLarger.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberDialog target = this.target;
    // Guards against a second unbind after target has been cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    ibSmaller.setOnClickListener(null);
    ibSmaller = null;
    ibLarger.setOnClickListener(null);
    ibLarger = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
