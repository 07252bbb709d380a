/*
 * Wires ApplyCoachActivity's annotated fields and apply-button click to views found in a layout,
 * and clears them again. The one-argument constructor binds against the activity's window decor
 * view. The two-argument one looks up each view by id, failing if one is missing or of the wrong
 * type, and attaches a debouncing listener that calls the activity's onClick. unbind may be called
 * only once.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.MultiLineWithDoneEditText;
import live.joinfit.main.widget.PhotoLayout;

public class ApplyCoachActivity_ViewBinding implements Unbinder {
  private ApplyCoachActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View mBtnApply;

  @UiThread
  public ApplyCoachActivity_ViewBinding(ApplyCoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCoachActivity_ViewBinding(final ApplyCoachActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mEtApply = Utils.findRequiredViewAsType(source, R.id.et_apply, "field 'mEtApply'", MultiLineWithDoneEditText.class);
    target.mPlContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'mPlContent'", PhotoLayout.class);
    // The description string names the handler so a missing view produces a readable error.
    mBtnApply = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched.
    mBtnApply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCoachActivity target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mEtApply = null;
    target.mPlContent = null;

    // Removing the listener drops its reference to the activity.
    mBtnApply.setOnClickListener(null);
    mBtnApply = null;
  }
}
