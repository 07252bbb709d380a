/*
 * Wires the views and the click handler of MapPickerActivity. The constructor looks up each
 * required view, assigns it to the activity's fields and routes clicks on tv_right to onClick.
 * unbind reverses all of this exactly once.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class MapPickerActivity_ViewBinding implements Unbinder {
  private MapPickerActivity target;

  private View tvRightView;

  @UiThread
  public MapPickerActivity_ViewBinding(MapPickerActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapPickerActivity_ViewBinding(final MapPickerActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    View view;
    // tv_right is looked up once and serves both as the mTvRight field and as the click source, so
    // it is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPickerActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvRight = null;
    target.mMap = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
