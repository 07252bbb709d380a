/*
 * Connects VideoMediaControlDialog's layout views: ibBgmPlay and tvBgmCurrent are assigned into
 * the dialog, and all four buttons send clicks to the dialog's onClick. Only the play button is
 * both a field and a click source, so it is looked up once and then cast. Each click goes through
 * a DebouncingOnClickListener, and unbind clears the fields and the listeners exactly once.
 */
package live.joinfit.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class VideoMediaControlDialog_ViewBinding implements Unbinder {
  private VideoMediaControlDialog target;

  /**
   * These hold the clickable views so unbind can detach their listeners; only ibBgmPlay is also
   * written into the dialog.
   */
  private View ibBgmPlay;
  private View ibBgmPrevious;
  private View ibBgmNext;
  private View ibClose;

  @UiThread
  public VideoMediaControlDialog_ViewBinding(VideoMediaControlDialog target) {
    // Searches the window's decor view, so the dialog's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoMediaControlDialog_ViewBinding(
      final VideoMediaControlDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is an ImageButton before it is stored.
    view = Utils.findRequiredView(source, R.id.ib_bgm_play, "field 'ibBgmPlay' and method 'onClick'");
    target.ibBgmPlay = Utils.castView(view, R.id.ib_bgm_play, "field 'ibBgmPlay'", ImageButton.class);
    ibBgmPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fails with the quoted description if tv_bgm_current is missing or is not a TextView.
    target.tvBgmCurrent = Utils.findRequiredViewAsType(source, R.id.tv_bgm_current, "field 'tvBgmCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_bgm_previous, "method 'onClick'");
    ibBgmPrevious = view;
    // All four listeners go through DebouncingOnClickListener, so a rapid second tap on any
    // control is dropped until the first click is processed.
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
    // target is non-null only between binding and the first unbind, which makes a second call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, setPlaying and setCurrent would hit null views, so they must not be called.
    target.ibBgmPlay = null;
    target.tvBgmCurrent = null;

    // Removing the listeners stops these views from holding a reference back to the dialog through
    // the anonymous listeners.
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
