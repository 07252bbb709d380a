package com.velrinex.main.ui.v2.personal.wallet.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

/**
 * No click bindings here, so unbind only clears fields.
 */
public class QueryPaymentActivity_ViewBinding implements Unbinder {
  private QueryPaymentActivity target;

  @UiThread
  public QueryPaymentActivity_ViewBinding(QueryPaymentActivity target) {
    // Needs the content view set before binding, since lookup runs under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryPaymentActivity_ViewBinding(QueryPaymentActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mIvCoachAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coach_avatar, "field 'mIvCoachAvatar'", ImageView.class);
    target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // Required. The activity passes this container to QueryPayWindow.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPaymentActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIvCoachAvatar = null;
    target.mTvCoachName = null;
    target.mTvAmount = null;
    target.mTvBalance = null;
    target.mLlContainer = null;
  }
}
