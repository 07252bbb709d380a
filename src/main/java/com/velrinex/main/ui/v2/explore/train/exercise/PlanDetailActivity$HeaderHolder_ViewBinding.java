/*
 * Butter Knife binding for PlanDetailActivity.HeaderHolder. The constructor finds each required
 * header view by id, checks its type and stores it on the holder, and unbind nulls those fields
 * again.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class PlanDetailActivity$HeaderHolder_ViewBinding implements Unbinder {
  private PlanDetailActivity.HeaderHolder target;

  @UiThread
  public PlanDetailActivity$HeaderHolder_ViewBinding(PlanDetailActivity.HeaderHolder target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type. The quoted field name is used in that
    // error message.
    target.mIvPlanPic = Utils.findRequiredViewAsType(source, R.id.iv_plan_pic, "field 'mIvPlanPic'", ImageView.class);
    target.mTvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'mTvPlanName'", TextView.class);
    target.mTvPlanApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_apply_num, "field 'mTvPlanApplyNum'", TextView.class);
    target.mTvPlanLevel = Utils.findRequiredViewAsType(source, R.id.tv_plan_level, "field 'mTvPlanLevel'", TextView.class);
    target.mTvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'mTvPlanTime'", TextView.class);
    target.mTvPlanCal = Utils.findRequiredViewAsType(source, R.id.tv_plan_cal, "field 'mTvPlanCal'", TextView.class);
    target.mTvPlanDescription = Utils.findRequiredViewAsType(source, R.id.tv_plan_description, "field 'mTvPlanDescription'", TextView.class);
    target.mTvPlanActionNum = Utils.findRequiredViewAsType(source, R.id.tv_plan_action_num, "field 'mTvPlanActionNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanDetailActivity.HeaderHolder target = this.target;
    // A second unbind throws. The target reference is cleared first, so this binding cannot be
    // used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPlanPic = null;
    target.mTvPlanName = null;
    target.mTvPlanApplyNum = null;
    target.mTvPlanLevel = null;
    target.mTvPlanTime = null;
    target.mTvPlanCal = null;
    target.mTvPlanDescription = null;
    target.mTvPlanActionNum = null;
  }
}
