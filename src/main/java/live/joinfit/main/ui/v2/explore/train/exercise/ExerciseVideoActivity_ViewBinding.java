/*
 * Links the activity's annotated view fields to views in the layout and sends clicks on seven
 * controls to the activity's single onClick method. The constructor finds every view by id. It
 * fails if a required view is missing or has the wrong type. unbind undoes both steps: it nulls
 * the fields and removes the listeners. It may be called only once.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.EmptyVideoView;

public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks bindings that have been cleared.
   */
  private ExerciseVideoActivity target;

  /**
   * Keeps the clicked views so unbind can remove their listeners. Five of them (pause, music,
   * exit, resume, skip) have no field in the activity.
   */
  private View ibtnPrevView;
  private View ibtnNextView;
  private View ibPauseView;
  private View ibtnMusicView;
  private View llExitPauseView;
  private View llResumeView;
  private View tvSkipView;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    // Uses the window's decor view as the root to search for views by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", EmptyVideoView.class);
    // Prev and next are both a field and a click source, so one lookup serves both; castView
    // checks the type.
    view = Utils.findRequiredView(source, R.id.ibtn_prev, "field 'mIbtnBefore' and method 'onClick'");
    target.mIbtnBefore = Utils.castView(view, R.id.ibtn_prev, "field 'mIbtnBefore'", ImageButton.class);
    ibtnPrevView = view;
    // The debouncing listener ignores a click that comes before the last one has reset, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_next, "field 'mIbtnNext' and method 'onClick'");
    target.mIbtnNext = Utils.castView(view, R.id.ibtn_next, "field 'mIbtnNext'", ImageButton.class);
    ibtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
    target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
    target.mTvActionInfo = Utils.findRequiredViewAsType(source, R.id.tv_action_info, "field 'mTvActionInfo'", TextView.class);
    target.mLlPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'mLlPause'", LinearLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    target.mIvNextActionPic = Utils.findRequiredViewAsType(source, R.id.iv_next_action_pic, "field 'mIvNextActionPic'", ImageView.class);
    target.mTvNextActionName = Utils.findRequiredViewAsType(source, R.id.tv_next_action_name, "field 'mTvNextActionName'", TextView.class);
    target.mFlNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'mFlNext'", FrameLayout.class);
    target.mLlSeekPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_seek_point_container, "field 'mLlSeekPointContainer'", LinearLayout.class);
    target.mFlSeekBar = Utils.findRequiredViewAsType(source, R.id.fl_seek_bar, "field 'mFlSeekBar'", FrameLayout.class);
    // The pause button has no field in the activity; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ib_pause, "method 'onClick'");
    ibPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_music, "method 'onClick'");
    ibtnMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_pause, "method 'onClick'");
    llExitPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClick'");
    llResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseVideoActivity target = this.target;
    // A second unbind fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as cleared from this point
    // on.
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbind.
    target.mVideo = null;
    target.mIbtnBefore = null;
    target.mIbtnNext = null;
    target.mTvCurrentTime = null;
    target.mTvRemainTime = null;
    target.mTvActionInfo = null;
    target.mLlPause = null;
    target.mSeekBar = null;
    target.mTvCountDown = null;
    target.mIvNextActionPic = null;
    target.mTvNextActionName = null;
    target.mFlNext = null;
    target.mLlSeekPointContainer = null;
    target.mFlSeekBar = null;

    // Each listener refers to the activity, so it is removed before the view reference is dropped.
    ibtnPrevView.setOnClickListener(null);
    ibtnPrevView = null;
    ibtnNextView.setOnClickListener(null);
    ibtnNextView = null;
    ibPauseView.setOnClickListener(null);
    ibPauseView = null;
    ibtnMusicView.setOnClickListener(null);
    ibtnMusicView = null;
    llExitPauseView.setOnClickListener(null);
    llExitPauseView = null;
    llResumeView.setOnClickListener(null);
    llResumeView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
  }
}
