/*
 * Binds DescriptionActivity's header text view, web view and back button to views in its layout,
 * and routes back-button clicks to the activity's onClick. unbind clears those fields and removes
 * the listener, and it may run only once per binding.
 */
package live.joinfit.main.ui.personal.description;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296561;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The required-view lookups throw if the id is missing, and the message names the field or
    // method being bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so one quick double tap does
    // not call finish twice.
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
    DescriptionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.webView = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
