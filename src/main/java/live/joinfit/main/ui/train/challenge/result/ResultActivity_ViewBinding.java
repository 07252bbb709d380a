/*
 * Binds ResultActivity's avatar, share, text and button views from the inflated layout and sends
 * every bound click to its onClick(View). In unbind it clears the fields and listeners so the
 * views stop holding the activity. Views that are both fields and click targets are found once,
 * cast to their field type, and kept so their listener can be removed later. The back and retry
 * buttons are kept only for that removal.
 */
package live.joinfit.main.ui.train.challenge.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  /**
   * These six fields each hold one clicked view so unbind can detach its listener: the challenger
   * avatar, share icon, winner avatar, my avatar, retry button and back button, in that order.
   */
  private View view2131296564;

  private View view2131296553;

  private View view2131296611;

  private View view2131296588;

  private View view2131296324;

  private View view2131296561;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Given only the activity, binding searches from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    // Kept so unbind can clear the activity's fields and can detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and the method if the layout lacks
    // this id. A layout change that drops the view therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.iv_winner_avatar, "field 'ivWinnerAvatar' and method 'onClick'");
    // castView checks that the found view is an ImageView before storing it in the field.
    target.ivWinnerAvatar = Utils.castView(view, R.id.iv_winner_avatar, "field 'ivWinnerAvatar'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id; the debouncing listener drops
        // rapid repeat taps.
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
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_1, "field 'ivShare'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views have no click handler, so each is found and typed in one step.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvWinnerNickname = Utils.findRequiredViewAsType(source, R.id.tv_winner_nickname, "field 'tvWinnerNickname'", TextView.class);
    target.tvChallengeAction = Utils.findRequiredViewAsType(source, R.id.tv_challenge_action, "field 'tvChallengeAction'", TextView.class);
    target.tvChallengeDuration = Utils.findRequiredViewAsType(source, R.id.tv_challenge_duration, "field 'tvChallengeDuration'", TextView.class);
    target.tvMyNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_nickname, "field 'tvMyNickname'", TextView.class);
    target.tvChallengerNickname = Utils.findRequiredViewAsType(source, R.id.tv_challenger_nickname, "field 'tvChallengerNickname'", TextView.class);
    target.tvMyActionTime = Utils.findRequiredViewAsType(source, R.id.tv_my_action_time, "field 'tvMyActionTime'", TextView.class);
    target.tvChallengerActionTime = Utils.findRequiredViewAsType(source, R.id.tv_challenger_action_time, "field 'tvChallengerActionTime'", TextView.class);
    // Back and retry are click targets only: they get a listener but no field in the activity.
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

  /**
   * Runs once; afterwards the activity's bound view fields are null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // A second unbind is rejected because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the anonymous listener's captured reference to the activity,
    // which the view would otherwise keep.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
