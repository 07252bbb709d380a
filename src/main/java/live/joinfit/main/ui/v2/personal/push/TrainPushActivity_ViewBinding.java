/*
 * Connects TrainPushActivity's fields to its layout views and sends clicks on the time label and
 * the day row to onClick(View). The view is passed along so onClick can switch on its id. Lookups
 * fail at once on a missing or wrongly typed view. unbind clears the fields and both listeners,
 * and can run only once.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class TrainPushActivity_ViewBinding implements Unbinder {
  private TrainPushActivity target;

  /**
   * The time label, kept so its listener can be removed.
   */
  private View view7f0a01f8;

  /**
   * The day row, kept for the same reason.
   */
  private View view7f0a0137;

  @UiThread
  public TrainPushActivity_ViewBinding(TrainPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainPushActivity_ViewBinding(final TrainPushActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // tv_push_time is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_push_time, "field 'mTvPushTime' and method 'onClick'");
    target.mTvPushTime = Utils.castView(view, R.id.tv_push_time, "field 'mTvPushTime'", TextView.class);
    view7f0a01f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can tell the time label from the day row.
        target.onClick(p0);
      }
    });
    target.mTvPushDay = Utils.findRequiredViewAsType(source, R.id.tv_push_day, "field 'mTvPushDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_push_day, "method 'onClick'");
    view7f0a0137 = view;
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
    TrainPushActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvPushTime = null;
    target.mTvPushDay = null;

    // Removes both listeners before dropping the references.
    view7f0a01f8.setOnClickListener(null);
    view7f0a01f8 = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
  }
}
