/*
 * Connects DeviceActivity's annotated fields and its shared onClick handler to the views of its
 * layout. The constructor finds each required view and fails on a missing or wrongly typed one. It
 * gives the right-hand header view, the back view and the bind row each a debounced listener that
 * passes the clicked view to onClick, which tells them apart by id. unbind clears every field and
 * listener, and throws if it is called a second time.
 */
package com.velrinex.main.ui.personal.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  /**
   * Right-hand header view; it is both a bound field and a click source, kept so unbind can detach
   * its listener.
   */
  private View view2131297411;

  /**
   * Back view, kept so unbind can detach its listener.
   */
  private View view2131296561;

  /**
   * Bind row, kept so unbind can detach its listener.
   */
  private View view2131296371;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // When no view is given, the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.tvNotBound = Utils.findRequiredViewAsType(source, R.id.tv_not_bound, "field 'tvNotBound'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvBoundDevice = Utils.findRequiredViewAsType(source, R.id.tv_bound_device, "field 'tvBoundDevice'", TextView.class);
    target.tvBound = Utils.findRequiredViewAsType(source, R.id.tv_bound, "field 'tvBound'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    // The right-hand view is looked up once and used both as the tvRight field and as a click
    // source; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because onClick chooses its action by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind, "method 'onClick'");
    view2131296371 = view;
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
    DeviceActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvNotBound = null;
    target.tvBind = null;
    target.tvBoundDevice = null;
    target.tvBound = null;
    target.ivAvatar = null;
    target.tvRight = null;

    // Listeners are detached so these views stop calling into the released activity.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
