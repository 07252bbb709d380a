/*
 * Binds the homepage activity's views from a root view into the activity's fields and routes
 * clicks on eight of them to the activity's single onClick handler. The one-argument constructor
 * uses the window's decor view as that root. Each clickable view is also kept in a private field
 * here so that unbind can detach its listener later. unbind clears the activity fields and the
 * listeners once, and a second call throws.
 */
package com.velrinex.main.ui.personal.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomepageActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners after the activity's own
   * fields have been cleared.
   */
  private View ivBackgroundView;
  private View ivAvatarView;
  private View btnUpdateView;
  private View llChatView;
  private View tvConcernView;
  private View tvConcernCountView;
  private View tvFansCountView;
  private View tvPointView;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onClick'");
    // castView checks that the found view really is an ImageView and fails with the same kind of
    // descriptive error if the layout uses another type.
    target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    ivBackgroundView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a fast double tap runs onClick once; the shared handler tells the views apart by
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onClick'");
    target.tvConcern = Utils.castView(view, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nickname and location are bound without listeners, so they have no stored view for unbind to
    // clean up.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_concern_count, "field 'tvConcernCount' and method 'onClick'");
    target.tvConcernCount = Utils.castView(view, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
    tvConcernCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount' and method 'onClick'");
    target.tvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    tvFansCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are display-only, so each is found and cast in one call.
    target.toolbarHomepage = Utils.findRequiredViewAsType(source, R.id.toolbar_homepage, "field 'toolbarHomepage'", Toolbar.class);
    target.tlHomepage = Utils.findRequiredViewAsType(source, R.id.tl_homepage, "field 'tlHomepage'", TabLayout.class);
    target.vpHomepage = Utils.findRequiredViewAsType(source, R.id.vp_homepage, "field 'vpHomepage'", ViewPager.class);
    target.ablHomepage = Utils.findRequiredViewAsType(source, R.id.abl_homepage, "field 'ablHomepage'", AppBarLayout.class);
    target.ctlHomepage = Utils.findRequiredViewAsType(source, R.id.ctl_homepage, "field 'ctlHomepage'", CollapsingToolbarLayout.class);
    target.llCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'llCertification'", LinearLayout.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // Target is nulled before the fields are cleared, so any later unbind sees the cleared state
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that reads these activity fields gets null, so it must not run once
    // bindings are cleared.
    target.ivBackground = null;
    target.ivAvatar = null;
    target.btnUpdate = null;
    target.llChat = null;
    target.tvConcern = null;
    target.tvNickname = null;
    target.tvLocation = null;
    target.tvConcernCount = null;
    target.tvFansCount = null;
    target.tvPoint = null;
    target.toolbarHomepage = null;
    target.tlHomepage = null;
    target.vpHomepage = null;
    target.ablHomepage = null;
    target.ctlHomepage = null;
    target.llCertification = null;
    target.tvCertification = null;
    target.mFlContainer = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which would otherwise stay reachable through the view.
    ivBackgroundView.setOnClickListener(null);
    ivBackgroundView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
    tvConcernCountView.setOnClickListener(null);
    tvConcernCountView = null;
    tvFansCountView.setOnClickListener(null);
    tvFansCountView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
  }
}
