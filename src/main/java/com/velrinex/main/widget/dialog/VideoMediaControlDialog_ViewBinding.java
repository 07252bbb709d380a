/*
 * Connects VideoMediaControlDialog to its layout. It fills the play button and current-track
 * fields and routes clicks from play, previous, next and close to onClick. The play button is both
 * a field and a click source, so it is fetched once, assigned to the typed field, and kept as a
 * plain view for unbind(). unbind() clears the fields and listeners and throws if called again.
 */
package com.velrinex.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class VideoMediaControlDialog_ViewBinding implements Unbinder {
  private VideoMediaControlDialog target;

  private View ibBgmPlay;
  private View ibBgmPrevious;
  private View ibBgmNext;
  private View ibClose;

  @UiThread
  public VideoMediaControlDialog_ViewBinding(VideoMediaControlDialog target) {
    // Looks up every view from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMediaControlDialog_ViewBinding(final VideoMediaControlDialog target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so an error about a missing view mentions the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ib_bgm_play, "field 'ibBgmPlay' and method 'onClick'");
    // Checks that the found view is an ImageButton before assigning it, and otherwise throws with
    // the field named.
    target.ibBgmPlay = Utils.castView(view, R.id.ib_bgm_play, "field 'ibBgmPlay'", ImageButton.class);
    ibBgmPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is for display only, so no listener is attached to it.
    target.tvBgmCurrent = Utils.findRequiredViewAsType(source, R.id.tv_bgm_current, "field 'tvBgmCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_bgm_previous, "method 'onClick'");
    ibBgmPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_bgm_next, "method 'onClick'");
    ibBgmNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    ibClose = view;
    // Every button uses the same debouncing listener type, so a rapid second tap before the reset
    // is ignored.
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
    VideoMediaControlDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's own fields are set to null as well, so it no longer reaches its views after
    // unbinding.
    target.ibBgmPlay = null;
    target.tvBgmCurrent = null;

    ibBgmPlay.setOnClickListener(null);
    ibBgmPlay = null;
    ibBgmPrevious.setOnClickListener(null);
    ibBgmPrevious = null;
    ibBgmNext.setOnClickListener(null);
    ibBgmNext = null;
    ibClose.setOnClickListener(null);
    ibClose = null;
  }
}
