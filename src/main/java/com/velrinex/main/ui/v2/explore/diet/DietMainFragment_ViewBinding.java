/*
 * Looks up the banner, the category list and the refresh layout by id in the given source view and
 * assigns them to the fragment's fields. unbind nulls them so the fragment no longer holds those
 * views.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.youth.banner.Banner;

public class DietMainFragment_ViewBinding implements Unbinder {

  private DietMainFragment target;

  @UiThread
  public DietMainFragment_ViewBinding(DietMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_diet, "field 'mBanner'", Banner.class);
    target.mRvDietType = Utils.findRequiredViewAsType(source, R.id.rv_diet_type, "field 'mRvDietType'", RecyclerView.class);
    target.mSrlItem = Utils.findRequiredViewAsType(source, R.id.srl_item, "field 'mSrlItem'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietMainFragment target = this.target;
    // The target reference is cleared before the fields, so unbind works once and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvDietType = null;
    target.mSrlItem = null;
  }
}
