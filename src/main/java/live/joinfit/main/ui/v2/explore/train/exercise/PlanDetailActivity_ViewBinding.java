/*
 * Connects a plan-detail activity's layout to its fields and sends start-button clicks to the
 * activity's onClick, then reverses both in unbind. The constructor must run after the activity's
 * content view is set, because each required lookup throws when its id is absent or the view has
 * the wrong type. unbind may be called only once, since it clears the target and a second call
 * throws.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  private View btnStartPlanView;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start_plan, "field 'mBtnStartPlan' and method 'onClick'");
    target.mBtnStartPlan = Utils.castView(view, R.id.btn_start_plan, "field 'mBtnStartPlan'", Button.class);
    // Kept apart from the typed field so unbind can remove the click listener later.
    btnStartPlanView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mTvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'mTvDownloadProgress'", TextView.class);
    target.mPbDownloadProgress = Utils.findRequiredViewAsType(source, R.id.pb_download_progress, "field 'mPbDownloadProgress'", ProgressBar.class);
    target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvAction = null;
    target.mBtnStartPlan = null;
    target.mTvDownloadProgress = null;
    target.mPbDownloadProgress = null;
    target.mLlDownload = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnStartPlanView.setOnClickListener(null);
    btnStartPlanView = null;
  }
}
