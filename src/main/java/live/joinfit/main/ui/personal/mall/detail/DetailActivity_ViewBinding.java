/*
 * Binds DetailActivity's six view fields from its layout and routes taps on both the back icon and
 * the exchange button to DetailActivity.onClick(View), which tells them apart by view id. unbind
 * clears every field and listener and may run only once.
 */
package live.joinfit.main.ui.personal.mall.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * view2131296561 and view2131296334 hold the back icon and the exchange button so unbind can
   * remove their listeners.
   */
  private View view2131296561;

  private View view2131296334;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from the layout or the
    // view has another type, so layout changes must keep these ids and types.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommodityPoint = Utils.findRequiredViewAsType(source, R.id.tv_commodity_point, "field 'tvCommodityPoint'", TextView.class);
    target.tvCommodityBalance = Utils.findRequiredViewAsType(source, R.id.tv_commodity_balance, "field 'tvCommodityBalance'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommodityPoint = null;
    target.tvCommodityBalance = null;
    target.wvContent = null;

    // Clearing the listeners drops the views' references to the activity.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
