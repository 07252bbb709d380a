/*
 * Binds RankActivity's title text and list views from its layout and sends clicks on the back
 * button to its argument-less onClick. Only these two fields are bound here, because the activity
 * looks up its header views itself. unbind clears both fields and the back button's listener, and
 * it throws if called a second time.
 */
package com.velrinex.main.ui.train.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  private View view2131296561;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvRank'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // The debouncing listener ignores a burst of taps after the first one, so the back action runs
    // once.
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
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rvRank = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
