/*
 * Connects the settings screen's views to ConfigActivity. It stores the header into tvHead and
 * gives each of twelve clickable views a debouncing listener that forwards the click to the
 * activity's single onClick, which branches on the view id. Each clickable view is also kept in
 * its own field so that unbind can detach its listener. The one-argument constructor binds against
 * the window's decor view, so the content must be set before it runs, and unbind may run only
 * once.
 */
package com.velrinex.main.ui.personal.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class ConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ConfigActivity target;

  private View ivBackView;

  private View tvPushView;

  private View tvPlatformView;

  private View tvVideoCacheView;

  private View tvFeedbackView;

  private View tvPasswordView;

  private View tvUpgradeView;

  private View tvVersion1View;

  private View tvHomepageView;

  private View tvRecordView;

  private View tvDeviceView;

  private View btnLogoutView;

  @UiThread
  public ConfigActivity_ViewBinding(ConfigActivity target) {
    // The decor view holds the activity's whole content, so every id in the layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigActivity_ViewBinding(final ConfigActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw IllegalStateException, and the quoted text names the
    // field or method in that message.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Ignores a further click, on this or any other debounced view, until the main thread has run
    // the reset posted after the first one, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which the activity's switch reads the id from.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform, "method 'onClick'");
    tvPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_cache, "method 'onClick'");
    tvVideoCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onClick'");
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onClick'");
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version1, "method 'onClick'");
    tvVersion1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homepage, "method 'onClick'");
    tvHomepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "method 'onClick'");
    tvDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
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
    ConfigActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's reference so it no longer holds the header view.
    target.tvHead = null;

    // Each listener holds the activity through the captured target, so detaching them stops the
    // views from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvPlatformView.setOnClickListener(null);
    tvPlatformView = null;
    tvVideoCacheView.setOnClickListener(null);
    tvVideoCacheView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    tvVersion1View.setOnClickListener(null);
    tvVersion1View = null;
    tvHomepageView.setOnClickListener(null);
    tvHomepageView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvDeviceView.setOnClickListener(null);
    tvDeviceView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
