/*
 * Binds the homepage activity's views by id into its fields and routes clicks on the avatar,
 * follow text and chat text to the activity's onClick through debouncing listeners. The
 * constructor assigns every field and listener, and unbind nulls the same fields, detaches the
 * three listeners and clears the target. unbind works once; a second call throws because the
 * target is already null.
 */
package live.joinfit.main.ui.v2.personal.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null between construction and unbind.
   */
  private HomepageActivity target;

  /**
   * These three views carry click listeners and are kept only so unbind can remove them.
   */
  private View ivAvatarView;

  private View tvConcernView;

  private View tvChatView;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once, then cast into the field and given a listener on the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing base class filters repeated taps before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_concern, "field 'mTvConcern' and method 'onClick'");
    target.mTvConcern = Utils.castView(view, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mToolbarHomepage = Utils.findRequiredViewAsType(source, R.id.toolbar_homepage, "field 'mToolbarHomepage'", Toolbar.class);
    target.mCtlHomepage = Utils.findRequiredViewAsType(source, R.id.ctl_homepage, "field 'mCtlHomepage'", CollapsingToolbarLayout.class);
    target.mMiHomepage = Utils.findRequiredViewAsType(source, R.id.mi_homepage, "field 'mMiHomepage'", MagicIndicator.class);
    target.mAblHomepage = Utils.findRequiredViewAsType(source, R.id.abl_homepage, "field 'mAblHomepage'", AppBarLayout.class);
    target.mVpHomepage = Utils.findRequiredViewAsType(source, R.id.vp_homepage, "field 'mVpHomepage'", ViewPager.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onClick'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    tvChatView = view;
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
    HomepageActivity target = this.target;
    // Guard against a repeated unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.mIvAvatar = null;
    target.mTvConcern = null;
    target.mTvNickname = null;
    target.mTvDescription = null;
    target.mToolbarHomepage = null;
    target.mCtlHomepage = null;
    target.mMiHomepage = null;
    target.mAblHomepage = null;
    target.mVpHomepage = null;
    target.mFlContainer = null;
    target.mTvChat = null;

    // Detaching listeners removes the views' hold on the activity through the anonymous listener
    // classes.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
