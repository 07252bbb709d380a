/*
 * Connects DetailActivity's fields to the views with matching ids in the given root, and sends
 * clicks on six of them to its single onClick(View), which switches on the view id. Each clicked
 * view is kept in its own field so unbind can remove the listener. unbind also sets every bound
 * field to null and throws if called twice.
 */
package com.velrinex.main.ui.train.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  /**
   * view2131296346 holds the start button and view2131296343 the reject button.
   */
  private View view2131296346;

  private View view2131296343;

  /**
   * view2131297021 holds the action row, view2131296564 the challenger avatar, view2131296634 the
   * add-action row and view2131296561 the back icon.
   */
  private View view2131297021;

  private View view2131296564;

  private View view2131296634;

  private View view2131296561;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    // Looked up as a plain View first, so the same reference can both receive the listener and be
    // cast into the field; the cast checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar' and method 'onClick'");
    target.ivChallengerAvatar = Utils.castView(view, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar'", ImageView.class);
    view2131296564 = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after the previous one,
    // which keeps double taps from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_action, "field 'llAddAction' and method 'onClick'");
    target.llAddAction = Utils.castView(view, R.id.ll_add_action, "field 'llAddAction'", LinearLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tvActionTitle'", TextView.class);
    target.ivActionPic = Utils.findRequiredViewAsType(source, R.id.iv_action_pic, "field 'ivActionPic'", ImageView.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_action_info, "field 'rlActionInfo' and method 'onClick'");
    target.rlActionInfo = Utils.castView(view, R.id.rl_action_info, "field 'rlActionInfo'", RelativeLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start button is bound the same way; onClick, not this binding, chooses between creating,
    // accepting or launching directly.
    view = Utils.findRequiredView(source, R.id.btn_start_challenge, "field 'btnStartChallenge' and method 'onClick'");
    target.btnStartChallenge = Utils.castView(view, R.id.btn_start_challenge, "field 'btnStartChallenge'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_challenge, "field 'btnRejectChallenge' and method 'onClick'");
    target.btnRejectChallenge = Utils.castView(view, R.id.btn_reject_challenge, "field 'btnRejectChallenge'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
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
    DetailActivity target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field this binding filled to null, so the activity no longer refers to these
    // views.
    target.rlToolbar = null;
    target.ivMyAvatar = null;
    target.ivChallengerAvatar = null;
    target.tvDate = null;
    target.llAddAction = null;
    target.tvActionTitle = null;
    target.ivActionPic = null;
    target.tvActionName = null;
    target.tvActionCount = null;
    target.rlActionInfo = null;
    target.btnStartChallenge = null;
    target.btnRejectChallenge = null;

    // Each stored view loses its listener, so it no longer calls back into the activity.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
