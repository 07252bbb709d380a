/*
 * Connects TrainFragment's view fields and its onViewClick handler to the views in its inflated
 * layout. The constructor looks up each required id in source, casts it and assigns the typed
 * field. For the eight clickable ids it installs a listener that forwards to onViewClick, and it
 * keeps those eight views here so unbind can detach them. unbind undoes all of this exactly once:
 * it nulls every field and listener, and a second call throws IllegalStateException. Binding is
 * marked for the UI thread.
 */
package com.velrinex.main.ui.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and so also serves as the already-unbound marker.
   */
  private TrainFragment target;

  /**
   * These views are kept only so unbind can clear their listeners. Six of them have no field in
   * the fragment.
   */
  private View ivChallengerAvatarView;
  private View rlChallengerView;
  private View ibRefuseChallengeView;
  private View tvAddTrainView;
  private View tvAddChallengeView;
  private View llWeeklyRankView;
  private View llWeeklyInfoView;
  private View btnAcceptChallengeView;

  @UiThread
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and the method that need the view, for that error.
    view = Utils.findRequiredView(source, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar' and method 'onViewClick'");
    // castView checks that the found view really is an ImageView before assigning the field.
    target.ivChallengerAvatar = Utils.castView(view, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar'", ImageView.class);
    ivChallengerAvatarView = view;
    // DebouncingOnClickListener drops a click that comes in right after another, so a quick double
    // tap reaches onViewClick once. Every clickable id below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views without click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvChallengerName = Utils.findRequiredViewAsType(source, R.id.tv_challenger_name, "field 'tvChallengerName'", TextView.class);
    target.tvChallengeContent = Utils.findRequiredViewAsType(source, R.id.tv_challenge_content, "field 'tvChallengeContent'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvWeeklyTime = Utils.findRequiredViewAsType(source, R.id.tv_weekly_time, "field 'tvWeeklyTime'", TextView.class);
    target.tvWeeklyConsume = Utils.findRequiredViewAsType(source, R.id.tv_weekly_consume, "field 'tvWeeklyConsume'", TextView.class);
    target.tvWeeklyRank = Utils.findRequiredViewAsType(source, R.id.tv_weekly_rank, "field 'tvWeeklyRank'", TextView.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    target.rvChallenge = Utils.findRequiredViewAsType(source, R.id.rv_challenge, "field 'rvChallenge'", RecyclerView.class);
    // rl_challenger gets both a field and the click forward, so the fragment's switch receives its
    // id as well.
    view = Utils.findRequiredView(source, R.id.rl_challenger, "field 'rlChallenger' and method 'onViewClick'");
    target.rlChallenger = Utils.castView(view, R.id.rl_challenger, "field 'rlChallenger'", RelativeLayout.class);
    rlChallengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.srlTrain = Utils.findRequiredViewAsType(source, R.id.srl_train, "field 'srlTrain'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    // Ids bound only for clicks are looked up just to attach the listener. The fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.ib_refuse_challenge, "method 'onViewClick'");
    ibRefuseChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_train, "method 'onViewClick'");
    tvAddTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_challenge, "method 'onViewClick'");
    tvAddChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly_rank, "method 'onViewClick'");
    llWeeklyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weekly_info, "method 'onViewClick'");
    llWeeklyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The accept button is bound last. Its id reaches onViewClick, which calls
    // resolveChallenge(true) with no confirmation.
    view = Utils.findRequiredView(source, R.id.btn_accept_challenge, "method 'onViewClick'");
    btnAcceptChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field in the fragment is null, so the fragment must not touch these
    // views once unbound.
    target.ivChallengerAvatar = null;
    target.tvChallengerName = null;
    target.tvChallengeContent = null;
    target.tvTotalTime = null;
    target.tvWeeklyTime = null;
    target.tvWeeklyConsume = null;
    target.tvWeeklyRank = null;
    target.rvPlan = null;
    target.rvChallenge = null;
    target.rlChallenger = null;
    target.srlTrain = null;
    target.ivBack = null;
    target.tvHead = null;

    // Removing the listeners stops the views from holding the wrappers, which reference the
    // fragment. The local references are then dropped too.
    ivChallengerAvatarView.setOnClickListener(null);
    ivChallengerAvatarView = null;
    rlChallengerView.setOnClickListener(null);
    rlChallengerView = null;
    ibRefuseChallengeView.setOnClickListener(null);
    ibRefuseChallengeView = null;
    tvAddTrainView.setOnClickListener(null);
    tvAddTrainView = null;
    tvAddChallengeView.setOnClickListener(null);
    tvAddChallengeView = null;
    llWeeklyRankView.setOnClickListener(null);
    llWeeklyRankView = null;
    llWeeklyInfoView.setOnClickListener(null);
    llWeeklyInfoView = null;
    btnAcceptChallengeView.setOnClickListener(null);
    btnAcceptChallengeView = null;
  }
}
