/*
 * Connects the video activity's layout to its fields and routes clicks on eight views to the
 * activity's single onClick method. The constructor finds each required view in the source
 * hierarchy and casts it to the field's declared type. It keeps every clickable view in a field of
 * its own so that unbind can detach the listeners later. unbind reverses all of this: it clears
 * the activity's view fields and the click listeners, and it may run only once.
 */
package live.joinfit.main.ui.train.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.EmptyVideoView;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private VideoActivity target;

  /**
   * These click views are kept only so unbind can remove their listeners; only two of them are
   * also stored on the activity.
   */
  private View ibtnBeforeView;
  private View ibtnNextView;
  private View ibPauseView;
  private View ibtnExitView;
  private View llResumeView;
  private View llExitPauseView;
  private View tvSkipView;
  private View ibtnMusicView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the exception that Butter Knife throws when the
    // id is missing or the view has another type.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", EmptyVideoView.class);
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.rlActionInfo = Utils.findRequiredViewAsType(source, R.id.rl_action_info, "field 'rlActionInfo'", RelativeLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.llPause = Utils.findRequiredViewAsType(source, R.id.ll_pause, "field 'llPause'", LinearLayout.class);
    target.ivNextActionPic = Utils.findRequiredViewAsType(source, R.id.iv_next_action_pic, "field 'ivNextActionPic'", ImageView.class);
    target.tvNextActionName = Utils.findRequiredViewAsType(source, R.id.tv_next_action_name, "field 'tvNextActionName'", TextView.class);
    target.tvNextActionCount = Utils.findRequiredViewAsType(source, R.id.tv_next_action_count, "field 'tvNextActionCount'", TextView.class);
    target.flNext = Utils.findRequiredViewAsType(source, R.id.fl_next, "field 'flNext'", FrameLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // The view is looked up once and used twice: it is cast for the ibtnBefore field and it also
    // gets the click listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.ibtn_before, "field 'ibtnBefore' and method 'onClick'");
    target.ibtnBefore = Utils.castView(view, R.id.ibtn_before, "field 'ibtnBefore'", ImageButton.class);
    ibtnBeforeView = view;
    // Every listener forwards to the same target.onClick, so that method must tell the buttons
    // apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_next, "field 'ibtnNext' and method 'onClick'");
    target.ibtnNext = Utils.castView(view, R.id.ibtn_next, "field 'ibtnNext'", ImageButton.class);
    ibtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener and no activity field, so the reference kept here is
    // the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.ib_pause, "method 'onClick'");
    ibPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_exit, "method 'onClick'");
    ibtnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClick'");
    llResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit_pause, "method 'onClick'");
    llExitPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onClick'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_music, "method 'onClick'");
    ibtnMusicView = view;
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
    VideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.video = null;
    target.tvActionCount = null;
    target.tvActionName = null;
    target.rlActionInfo = null;
    target.llOperation = null;
    target.llPause = null;
    target.ivNextActionPic = null;
    target.tvNextActionName = null;
    target.tvNextActionCount = null;
    target.flNext = null;
    target.tvCountDown = null;
    target.ibtnBefore = null;
    target.ibtnNext = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep the activity alive.
    ibtnBeforeView.setOnClickListener(null);
    ibtnBeforeView = null;
    ibtnNextView.setOnClickListener(null);
    ibtnNextView = null;
    ibPauseView.setOnClickListener(null);
    ibPauseView = null;
    ibtnExitView.setOnClickListener(null);
    ibtnExitView = null;
    llResumeView.setOnClickListener(null);
    llResumeView = null;
    llExitPauseView.setOnClickListener(null);
    llExitPauseView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    ibtnMusicView.setOnClickListener(null);
    ibtnMusicView = null;
  }
}
