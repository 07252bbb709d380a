/*
 * Binds a HomepageActivity's views from a root view into the activity's fields, routes clicks on
 * eight of them to the activity's single onClick, and undoes all of it in unbind. The constructor
 * looks up every view by id, casts it to the field's type and stores it. It must run after the
 * layout holding all eighteen ids exists. Clickable views are also kept in this object's own
 * fields so unbind can detach their listeners. A binding is meant to be constructed once and
 * unbound once.
 */
package live.joinfit.main.ui.personal.homepage;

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

import live.joinfit.main.R;

/**
 * Holds the activity and the clickable views it was bound to until unbind clears them.
 */
public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private HomepageActivity target;

  /**
   * Keeps the background image view so unbind can remove its click listener; each following view
   * field plays the same role for one clickable view.
   */
  private View view2131296562;

  private View view2131296560;

  private View view2131296349;

  private View view2131296642;

  private View view2131297258;

  private View view2131297259;

  private View view2131297298;

  private View view2131297378;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below fail.
   */
  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onClick'");
    // castView fails if the found view is not an ImageView, so layout and field types must agree.
    target.ivBackground = Utils.castView(view, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view2131296562 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // let through, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onClick'");
    target.tvConcern = Utils.castView(view, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    view2131297258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call, and no reference is kept here
    // since unbind has no listener to remove.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_concern_count, "field 'tvConcernCount' and method 'onClick'");
    target.tvConcernCount = Utils.castView(view, R.id.tv_concern_count, "field 'tvConcernCount'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount' and method 'onClick'");
    target.tvFansCount = Utils.castView(view, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onClick'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
    view2131297378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar, tabs, pager, app bar and collapsing layout are only assigned here; any setup of
    // them is left to the activity.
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
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the activity even if a later
    // step fails.
    this.target = null;

    // Nulling all eighteen fields stops the activity from holding views after unbind; code that
    // touches them later sees null.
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

    // Each listener captures target, so removing it drops the view's link to the activity; all
    // eight stored views are cleared this way.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131297258.setOnClickListener(null);
    view2131297258 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297378.setOnClickListener(null);
    view2131297378 = null;
  }
}
