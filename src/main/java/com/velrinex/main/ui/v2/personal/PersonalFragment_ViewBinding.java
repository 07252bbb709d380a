/*
 * Butter Knife binding for PersonalFragment. The constructor looks up views under the given root
 * and assigns eight of them to the fragment's fields. It gives fourteen views a debouncing click
 * listener that forwards to the fragment's onClick, and keeps each of those fourteen in its own
 * field here. unbind reverses both steps: it nulls the fragment's fields, then removes each
 * listener and drops the stored view. Every lookup is required, so a layout lacking any of these
 * ids fails at bind time rather than on first use.
 */
package com.velrinex.main.ui.v2.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.telbelix.base.widget.BottomDividerTextView;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  /**
   * Each of these fourteen fields holds one view that received a click listener in the
   * constructor, so unbind can remove it. Which view goes in which field is set by the assignments
   * there.
   */
  private View view2131296637;

  private View view2131296652;

  private View view2131296659;

  private View view2131297215;

  private View view2131297310;

  private View view2131297314;

  private View view2131297338;

  private View view2131297340;

  private View view2131297344;

  private View view2131297379;

  private View view2131297415;

  private View view2131296586;

  private View view2131296705;

  private View view2131297384;

  /**
   * Takes the root explicitly; there is no decor-view overload as in the activity binding.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // Reused for each click target between lookup and listener setup.
    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvArticleCount = Utils.findRequiredViewAsType(source, R.id.tv_article_count, "field 'mTvArticleCount'", TextView.class);
    target.mTvConcernCount = Utils.findRequiredViewAsType(source, R.id.tv_concern_count, "field 'mTvConcernCount'", TextView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    // The my-trainer and apply-trainer views are both fields and click targets: each is found
    // once, cast to BottomDividerTextView, stored for unbinding, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_my_trainer, "field 'mTvMyTrainer' and method 'onClick'");
    target.mTvMyTrainer = Utils.castView(view, R.id.tv_my_trainer, "field 'mTvMyTrainer'", BottomDividerTextView.class);
    view2131297344 = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_trainer, "field 'mTvApplyTrainer' and method 'onClick'");
    target.mTvApplyTrainer = Utils.castView(view, R.id.tv_apply_trainer, "field 'mTvApplyTrainer'", BottomDividerTextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The unread badge is a field only, with no listener.
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'mTvUnreadCount'", TextView.class);
    // From here on, views are bound for clicks only, with no fragment field; the stored view is
    // what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_article_count, "method 'onClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concern_count, "method 'onClick'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans_count, "method 'onClick'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_favorite, "method 'onClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_mall, "method 'onClick'");
    view2131297379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_invite_code gets a listener like the others; the fragment's onClick decides what it does.
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onClick'");
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_cache, "method 'onClick'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    view2131297415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_wallet, "method 'onClick'");
    view2131297384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // target is cleared right after this check, so any later unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first so the fragment stops referencing views once unbound.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvArticleCount = null;
    target.mTvConcernCount = null;
    target.mTvFansCount = null;
    target.mTvMyTrainer = null;
    target.mTvApplyTrainer = null;
    target.mTvUnreadCount = null;

    // Each listener references the fragment, so it is cleared on its view before the stored view
    // is dropped.
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131297379.setOnClickListener(null);
    view2131297379 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
    view2131297415.setOnClickListener(null);
    view2131297415 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131297384.setOnClickListener(null);
    view2131297384 = null;
  }
}
