/*
 * Binds the views of CoachHomepageActivity's layout to the activity's fields and attaches click
 * handlers, then undoes both in unbind. The constructor looks up each required view once, casts it
 * to the field's type and stores every clickable view in its own field. Every listener forwards to
 * the activity's onClick, so one handler serves several views. unbind clears the activity's fields
 * and detaches each stored listener, and may run only once.
 */
package com.velrinex.main.ui.v2.train.coach;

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

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoachHomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null on the first unbind, so a null value means the bindings
   * were already cleared.
   */
  private CoachHomepageActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; four of them back no
   * field on the activity.
   */
  private View view2131296560;

  private View view2131297424;

  private View view2131297399;

  private View view2131296561;

  private View view2131296676;

  private View view2131296652;

  private View view2131296659;

  private View view2131297318;

  @UiThread
  public CoachHomepageActivity_ViewBinding(CoachHomepageActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachHomepageActivity_ViewBinding(final CoachHomepageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the hierarchy; the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view2131296560 = view;
    // The debouncing listener suppresses rapid repeat clicks; the activity receives the clicked
    // view and must tell its sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'mTvConcern'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMessageCount'", TextView.class);
    target.mTvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'mTvStoreName' and method 'onClick'");
    target.mTvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvCoachTag = Utils.findRequiredViewAsType(source, R.id.rv_trainer_tag, "field 'mRvCoachTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_coach, "field 'mTvQueryCoach' and method 'onClick'");
    target.mTvQueryCoach = Utils.castView(view, R.id.tv_query_coach, "field 'mTvQueryCoach'", TextView.class);
    view2131297399 = view;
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
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other views, the back button calls the activity's no-argument onClick
        // overload, so its handling is separate from the View-based handler.
        target.onClick();
      }
    });
    target.mClUserInfo = Utils.findRequiredViewAsType(source, R.id.cl_user_info, "field 'mClUserInfo'", ConstraintLayout.class);
    // Bound only for its click method, so the view is not copied to the activity; this field is
    // its only reference.
    view = Utils.findRequiredView(source, R.id.ll_message_count, "method 'onClick'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern_count, "method 'onClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_count, "method 'onClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_message, "method 'onClick'");
    view2131297318 = view;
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
    // A second unbind fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind sees the cleared
    // state.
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

    // The anonymous listeners capture the activity, so detaching them keeps the views from holding
    // a reference to it after unbind.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297399.setOnClickListener(null);
    view2131297399 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
