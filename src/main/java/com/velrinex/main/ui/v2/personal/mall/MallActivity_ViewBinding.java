/*
 * Links MallActivity's three bound fields to views found under the source view and sends clicks on
 * the tv_right view to onRightClick. unbind reverses this by nulling the fields and removing the
 * listener. It works only once, and a second call throws.
 */
package com.velrinex.main.ui.v2.personal.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View view2131297411;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    // The window's decor view is the default source, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131297411 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the
    // description screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeat call fails the null check above.
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;
    target.mTvRight = null;

    view2131297411.setOnClickListener(null);
    view2131297411 = null;
  }
}
