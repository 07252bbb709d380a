/*
 * Connects ResultActivity to its layout: it fills the text, image and toolbar fields and routes
 * clicks on the back image, close image and share text to the activity's onClick. References to
 * the three clickable views are kept so unbind can remove their listeners after clearing every
 * field.
 */
package com.velrinex.main.ui.train.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View view2131296561;

  private View view2131296553;

  private View view2131297416;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // With no source view given, every lookup searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // The back image is both a field and a click source, so it is found once, cast to ImageView
    // for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_1 follows the same single lookup, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tvActionTime'", TextView.class);
    // tv_share has only a click binding, so no field is filled and no type is checked.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297416 = view;
    // Debouncing drops a click that comes right after another, so a quick double tap on share
    // starts only one share.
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
    ResultActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvConsume = null;
    target.tvPoint = null;
    target.ivBack = null;
    target.iv1 = null;
    target.rlToolbar = null;
    target.tvActionTime = null;

    // Removing the listeners stops the views from reaching the activity through them.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
  }
}
