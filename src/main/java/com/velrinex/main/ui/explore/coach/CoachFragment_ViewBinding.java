/*
 * Binds CoachFragment's order button, search button and coach list to the fragment's root view,
 * and clears them again. Each button is looked up once, cast to ImageView for its field and given
 * a listener that forwards to onClick(View). The list is looked up by type only. The two button
 * views are kept in fields so that unbind can remove their listeners.
 */
package com.velrinex.main.ui.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  private View view2131296593;

  private View view2131296602;

  @UiThread
  public CoachFragment_ViewBinding(final CoachFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onClick'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCoach = Utils.findRequiredViewAsType(source, R.id.rv_coach, "field 'rvCoach'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrder = null;
    target.ivSearch = null;
    target.rvCoach = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
