/*
 * Binds SocketDialog's address field and routes its confirm and cancel buttons to onViewClicked.
 * It holds each button so unbind() can detach it. Unbinding also clears the dialog's field and
 * throws on a second call.
 */
package com.velrinex.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class SocketDialog_ViewBinding implements Unbinder {
  private SocketDialog target;

  private View btnConfirm;
  private View btnCancel;

  @UiThread
  public SocketDialog_ViewBinding(SocketDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketDialog_ViewBinding(final SocketDialog target, View source) {
    this.target = target;

    // Requires a TextInputEditText with this id, and otherwise throws with the field named.
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", TextInputEditText.class);
    btnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // Debounced, so a quick second tap on confirm is dropped instead of running the save twice.
    btnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    btnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUrl = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
