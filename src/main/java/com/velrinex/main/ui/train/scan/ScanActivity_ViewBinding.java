/*
 * Binds ScanActivity's scanning label and skip link to its fields, and sends clicks on the skip
 * link, scan button and back icon to ScanActivity.onClick. The constructor looks up each view by
 * id and fails if one is missing. unbind releases the fields and listeners and throws if it is
 * called twice.
 */
package com.velrinex.main.ui.train.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View tvSkipView;
  private View btnScanView;
  private View ivBackView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The one-argument form binds against the decor view of the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    // Debouncing listeners ignore rapid repeat clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    btnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind hit the check above instead of
    // clearing again.
    this.target = null;

    target.tvScanning = null;
    target.tvSkip = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    btnScanView.setOnClickListener(null);
    btnScanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
