/*
 * Binds ScanActivity's views by ID and sends clicks on the skip, scan and back views to
 * target.onClick through debounced listeners. The single-argument constructor uses the window's
 * decor view as the root to search. The three view fields keep the clicked views so unbind can
 * detach their listeners. unbind clears the target's view fields and listeners, and a second call
 * throws IllegalStateException because target is already null.
 */
package live.joinfit.main.ui.train.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View view2131297418;

  private View view2131296345;

  private View view2131296561;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
    // tv_skip is both a bound field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_scan and iv_back have no fields on the activity; they are looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanning = null;
    target.tvSkip = null;

    view2131297418.setOnClickListener(null);
    view2131297418 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
