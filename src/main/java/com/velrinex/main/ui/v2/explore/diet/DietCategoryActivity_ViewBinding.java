/*
 * Wires DietCategoryActivity to its layout with ButterKnife. The constructor looks up the header
 * text and list views, stores them in the activity's fields and routes iv_back clicks to
 * onBackClick. unbind reverses all of this. The click view is kept in view2131296561 so unbind can
 * remove its listener.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class DietCategoryActivity_ViewBinding implements Unbinder {
  private DietCategoryActivity target;

  private View view2131296561;

  @UiThread
  public DietCategoryActivity_ViewBinding(DietCategoryActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietCategoryActivity_ViewBinding(final DietCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DietCategoryActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
