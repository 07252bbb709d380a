/*
 * Connects the activity's header, WebView and back-button click to its fields, and undoes this in
 * unbind. The constructor looks up each required view by id and keeps the back view so its
 * listener can be removed later. unbind nulls the fields so the activity's views are released.
 */
package com.velrinex.main.ui.personal.description;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class DescriptionActivity_ViewBinding implements Unbinder {
  private DescriptionActivity target;

  private View view2131296561;

  @UiThread
  public DescriptionActivity_ViewBinding(DescriptionActivity target) {
    // Uses the window's decor view as the root in which all the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionActivity_ViewBinding(final DescriptionActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // The debouncing listener guards against repeated quick taps before calling the activity's
    // onClick.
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
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.webView = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
