/*
 * Connects CollectionActivity's annotated fields and its back-button handler to the views of its
 * layout. The constructor looks up the list and header views and fails if either is missing or of
 * the wrong type. It also puts a debounced click listener on the back view that calls onClick.
 * unbind undoes all of this and may run only once.
 */
package com.velrinex.main.ui.personal.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view2131296561;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // When no view is given, the views are looked up in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer refers to the activity.
    this.target = null;

    target.rvItem = null;
    target.tvHead = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
