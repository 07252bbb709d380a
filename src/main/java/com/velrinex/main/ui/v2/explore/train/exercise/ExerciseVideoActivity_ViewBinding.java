/*
 * Connects the activity's @BindView fields and @OnClick method to its layout. The constructor
 * looks up each id under the root view, casts it to the field's type and stores it in the target.
 * For the seven clickable ids, it attaches a DebouncingOnClickListener that passes the clicked
 * view to target.onClick, which chooses the action by id. Each clicked view is also kept in its
 * own field so unbind can remove its listener. unbind nulls every field and listener, and calling
 * it a second time throws because the target is already cleared.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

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

import com.velrinex.main.R;
import com.velrinex.main.widget.EmptyVideoView;

public class ExerciseVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ExerciseVideoActivity target;

  /**
   * Views that received click listeners, held only so unbind can remove them.
   */
  private View view2131296528;

  private View view2131296527;

  private View view2131296520;

  private View view2131296526;

  private View view2131296658;

  private View view2131296693;

  private View view2131297418;

  @UiThread
  public ExerciseVideoActivity_ViewBinding(ExerciseVideoActivity target) {
    // Binding to the activity uses its window's decor view as the root, so any id in the content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseVideoActivity_ViewBinding(final ExerciseVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong type raises an error that names the field
    // or method from the description string.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideo'", EmptyVideoView.class);
    // ibtn_prev and ibtn_next are both fields and click targets, so the same view is cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ibtn_prev, "field 'mIbtnBefore' and method 'onClick'");
    target.mIbtnBefore = Utils.castView(view, R.id.ibtn_prev, "field 'mIbtnBefore'", ImageButton.class);
    view2131296528 = view;
    // The debouncing listener filters repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_next, "field 'mIbtnNext' and method 'onClick'");
    target.mIbtnNext = Utils.castView(view, R.id.ibtn_next, "field 'mIbtnNext'", ImageButton.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // These ids only take clicks and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.ib_pause, "method 'onClick'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_music, "method 'onClick'");
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_pause, "method 'onClick'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    view2131297418 = view;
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
    ExerciseVideoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity must not touch these views after unbind.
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

    // Removing the listeners drops their references to the activity.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
  }
}
