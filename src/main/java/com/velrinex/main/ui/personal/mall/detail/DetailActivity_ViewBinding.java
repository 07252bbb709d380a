/*
 * Binds DetailActivity's six view fields under a source root and routes taps on the back and
 * exchange buttons to the activity's single onClick(View), which tells them apart by view id. Both
 * listeners debounce taps. unbind nulls the fields, detaches both listeners and throws on a second
 * call.
 */
package com.velrinex.main.ui.personal.mall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

/**
 * 商品详情
 */
public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * Kept so that unbind can detach the back icon's listener.
   */
  private View view2131296561;

  /**
   * Kept so that unbind can detach the exchange button's listener.
   */
  private View view2131296334;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // With the decor view as root, every required id must already be in the activity's content, or
    // the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or the view has
    // another type.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_point, "field 'tvCommodityPoint'", TextView.class);
    target.tvCommodityBalance = Utils.findRequiredViewAsType(source, R.id.tv_commodity_balance, "field 'tvCommodityBalance'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onClick'");
    view2131296334 = view;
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
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a repeated call hits the null check.
    this.target = null;

    target.tvHead = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityPoint = null;
    target.tvCommodityBalance = null;
    target.wvContent = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
