/*
 * Wires a WebActivity's views and back button through ButterKnife. The constructor finds tvHead
 * and webView in the given root view and assigns them to the activity, then attaches a debounced
 * click listener on iv_back that calls target.onClick(). unbind() releases those references and
 * the listener, and it may run only once.
 */
package live.joinfit.main.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131296561;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // With no explicit root, lookup starts from the window's decor view, so the activity's layout
    // must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so that unbind() can detach the listener from this exact view.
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
    WebActivity target = this.target;
    // A second unbind() finds target already null and fails here, before it can touch the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.webView = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
