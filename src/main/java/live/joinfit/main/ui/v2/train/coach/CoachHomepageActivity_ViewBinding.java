/*
 * Connects CoachHomepageActivity's fields to views in the inflated layout by id, and routes taps
 * on eight views to the activity's two onClick methods through debouncing listeners. The
 * one-argument constructor binds against the window's decor view, so the activity's content view
 * must already be set when it runs. unbind reverses the work: it clears the activity's view
 * fields, detaches every stored click listener, and throws if it is called a second time.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoachHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CoachHomepageActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. The message, concern and
   * fans count rows and the leave-message view have no field in the activity, so they are
   * reachable only through these references.
   */
  private View avatarClickView;

  private View storeNameClickView;

  private View queryCoachClickView;

  private View backClickView;

  private View messageCountClickView;

  private View concernCountClickView;

  private View fansCountClickView;

  private View leaveMessageClickView;

  @UiThread
  public CoachHomepageActivity_ViewBinding(CoachHomepageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachHomepageActivity_ViewBinding(final CoachHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed or removed id is caught at bind time rather than showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    avatarClickView = view;
    // Debouncing listeners drop a rapid repeat tap, so a double tap does not start the same screen
    // twice. Each listener passes along the tapped view so that the activity's switch can tell the
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The concern button is bound as a field only; the activity attaches its click listener once
    // the coach detail arrives.
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    target.mTvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onClick'");
    target.mTvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    storeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvCoachTag = Utils.findRequiredViewAsType(source, R.id.rv_trainer_tag, "field 'mRvCoachTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_coach, "field 'mTvQueryCoach' and method 'onClick'");
    target.mTvQueryCoach = Utils.castView(view, R.id.tv_query_coach, "field 'mTvQueryCoach'", TextView.class);
    queryCoachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlCoachBottom = Utils.findRequiredViewAsType(source, R.id.ll_coach_bottom, "field 'mLlCoachBottom'", LinearLayout.class);
    target.mMiCoach = Utils.findRequiredViewAsType(source, R.id.mi_coach, "field 'mMiCoach'", MagicIndicator.class);
    target.mVpCoach = Utils.findRequiredViewAsType(source, R.id.vp_coach, "field 'mVpCoach'", ViewPager.class);
    target.mAblHomepage = Utils.findRequiredViewAsType(source, R.id.abl_homepage, "field 'mAblHomepage'", AppBarLayout.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolbar'", PercentRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back arrow is the only view routed to the no-argument onClick overload.
        target.onClick();
      }
    });
    target.mClUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_user_info, "field 'mClUserInfo'", ConstraintLayout.class);
    // No activity field receives this view; it is looked up only so it can take clicks.
    view = Utils.findRequiredView(source, R.id.ll_message_count, "method 'onClick'");
    messageCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern_count, "method 'onClick'");
    concernCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_count, "method 'onClick'");
    fansCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_message, "method 'onClick'");
    leaveMessageClickView = view;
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
    CoachHomepageActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvConcern = null;
    target.mTvNickname = null;
    target.mTvMessageCount = null;
    target.mTvConcernCount = null;
    target.mTvFansCount = null;
    target.mTvStoreName = null;
    target.mRvCoachTag = null;
    target.mTvQueryCoach = null;
    target.mLlCoachBottom = null;
    target.mMiCoach = null;
    target.mVpCoach = null;
    target.mAblHomepage = null;
    target.mTvHead = null;
    target.mRlToolbar = null;
    target.mIvBack = null;
    target.mClUserInfo = null;

    // Each listener captures the activity, so clearing it stops these views from keeping the
    // activity reachable after unbinding.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    storeNameClickView.setOnClickListener(null);
    storeNameClickView = null;
    queryCoachClickView.setOnClickListener(null);
    queryCoachClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    messageCountClickView.setOnClickListener(null);
    messageCountClickView = null;
    concernCountClickView.setOnClickListener(null);
    concernCountClickView = null;
    fansCountClickView.setOnClickListener(null);
    fansCountClickView = null;
    leaveMessageClickView.setOnClickListener(null);
    leaveMessageClickView = null;
  }
}
