/*
 * Connects QueryPayResultActivity's annotated fields and its click handler to views in its layout.
 * The constructor looks up each required view by id and assigns it to the matching field, then
 * attaches a click listener to the coach info row. unbind clears those fields and the listener so
 * the activity's views are released; it may be called only once per binding.
 */
package com.velrinex.main.ui.v2.personal.wallet.query;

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

public class QueryPayResultActivity_ViewBinding implements Unbinder {
  private QueryPayResultActivity target;

  private View llCoachInfoView;

  @UiThread
  public QueryPayResultActivity_ViewBinding(QueryPayResultActivity target) {
    // The activity's decor view is the search root, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPayResultActivity_ViewBinding(final QueryPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mIvCoachAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coach_avatar, "field 'mIvCoachAvatar'", ImageView.class);
    target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    // This view is stored only so unbind can remove its listener; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_coach_info, "method 'onClick'");
    llCoachInfoView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so a double tap
    // does not open the coach homepage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPayResultActivity target = this.target;
    // The target is cleared on the first call, so a second unbind finds null and fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIvCoachAvatar = null;
    target.mTvCoachName = null;
    target.mTvAmount = null;
    target.mTvCreateTime = null;
    target.mTvOrderNo = null;

    // Removing the listener drops the anonymous class's reference to the activity; nulling the
    // field alone would leave it attached to the view.
    llCoachInfoView.setOnClickListener(null);
    llCoachInfoView = null;
  }
}
