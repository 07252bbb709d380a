/*
 * Binds PlanDetailActivity's view fields to views found by id under a root view and sends taps on
 * the start-plan button to the activity's onClick. The constructor fills the fields and attaches
 * the listener. unbind clears both, so it must follow construction and may run only once. A
 * missing or wrongly typed view makes the lookup throw while the constructor runs.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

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

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class PlanDetailActivity_ViewBinding implements Unbinder {
  private PlanDetailActivity target;

  /**
   * Holds the start-plan button so unbind can still detach its listener after the activity's
   * fields are nulled.
   */
  private View view2131296347;

  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
    // The button is looked up once as a plain View, then cast for the field and reused to host the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_start_plan, "field 'mBtnStartPlan' and method 'onClick'");
    target.mBtnStartPlan = Utils.castView(view, R.id.btn_start_plan, "field 'mBtnStartPlan'", Button.class);
    view2131296347 = view;
    // Debouncing stops a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Nulling target first turns a second unbind into an exception instead of a repeat of the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvAction = null;
    target.mBtnStartPlan = null;
    target.mTvDownloadProgress = null;
    target.mPbDownloadProgress = null;
    target.mLlDownload = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296347.setOnClickListener(null);
    view2131296347 = null;
  }
}
