/*
 * Binds ResultActivity's twelve view fields and six click targets to views found under a root
 * view, and releases them in unbind. Four image views are both fields and click targets, while the
 * back view and the again button are click targets only. Every click goes through a debouncing
 * listener to the activity's single onClick(View), which switches on the view id. unbind nulls the
 * fields, removes each stored listener and refuses a second call.
 */
package com.velrinex.main.ui.train.challenge.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null marks the binding as released.
   */
  private ResultActivity target;

  /**
   * The six View fields keep each click target so that unbind can detach its listener.
   */
  private View view2131296611;

  private View view2131296588;

  private View view2131296564;

  private View view2131296553;

  private View view2131296561;

  private View view2131296324;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in its
    // window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and then cast to ImageView; a missing id or a wrong type throws with
    // the field name in the message.
    view = Utils.findRequiredView(source, R.id.iv_winner_avatar, "field 'ivWinnerAvatar' and method 'onClick'");
    target.ivWinnerAvatar = Utils.castView(view, R.id.iv_winner_avatar, "field 'ivWinnerAvatar'", ImageView.class);
    view2131296611 = view;
    // The listener passes the tapped view on, so onClick can tell which target fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_avatar, "field 'ivMyAvatar' and method 'onClick'");
    target.ivMyAvatar = Utils.castView(view, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar' and method 'onClick'");
    target.ivChallengerAvatar = Utils.castView(view, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share icon has the layout id iv_1 but is stored in the field ivShare.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_1, "field 'ivShare'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views need no listener, so each is looked up and cast in one step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvHead'", TextView.class);
    target.tvWinnerNickname = Utils.findRequiredViewAsType(source, R.id.tv_winner_nickname, "field 'tvWinnerNickname'", TextView.class);
    target.tvChallengeAction = Utils.findRequiredViewAsType(source, R.id.tv_challenge_action, "field 'tvChallengeAction'", TextView.class);
    target.tvChallengeDuration = Utils.findRequiredViewAsType(source, R.id.tv_challenge_duration, "field 'tvChallengeDuration'", TextView.class);
    target.tvMyNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvMyNickname'", TextView.class);
    target.tvChallengerNickname = Utils.findRequiredViewAsType(source, R.id.tv_challenger_nickname, "field 'tvChallengerNickname'", TextView.class);
    target.tvMyActionTime = Utils.findRequiredViewAsType(source, R.id.tv_my_action_time, "field 'tvMyActionTime'", TextView.class);
    target.tvChallengerActionTime = Utils.findRequiredViewAsType(source, R.id.tv_challenger_action_time, "field 'tvChallengerActionTime'", TextView.class);
    // Back and again are found only for their clicks; no field of the activity holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_again, "method 'onClick'");
    view2131296324 = view;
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
    ResultActivity target = this.target;
    // A second unbind throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.ivWinnerAvatar = null;
    target.ivMyAvatar = null;
    target.ivChallengerAvatar = null;
    target.ivShare = null;
    target.tvHead = null;
    target.tvWinnerNickname = null;
    target.tvChallengeAction = null;
    target.tvChallengeDuration = null;
    target.tvMyNickname = null;
    target.tvChallengerNickname = null;
    target.tvMyActionTime = null;
    target.tvChallengerActionTime = null;

    // Each stored view loses its listener, so a later tap cannot reach the released activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
