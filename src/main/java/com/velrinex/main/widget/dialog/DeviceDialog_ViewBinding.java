/*
 * Connects DeviceDialog's layout to its code. It finds the device list, stores it in the dialog's
 * field, and routes clicks from both buttons to the dialog's onClick. unbind() undoes this once,
 * and a second call throws.
 */
package com.velrinex.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class DeviceDialog_ViewBinding implements Unbinder {
  private DeviceDialog target;

  private View btnCancel;
  private View btnConfirm;

  @UiThread
  public DeviceDialog_ViewBinding(DeviceDialog target) {
    // Without a source view, lookups search the dialog window's whole view tree, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDialog_ViewBinding(final DeviceDialog target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, and the message names the field.
    target.rvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'rvDevice'", RecyclerView.class);
    btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    // The debouncing listener drops further clicks that arrive before its pending reset runs, so a
    // quick double tap calls onClick only once.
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
    DeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.rvDevice = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
