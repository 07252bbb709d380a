/*
 * Finds the plan list and the refresh layout by id in the source view and stores them in the
 * fragment's fields; unbind clears them again. The banner is not bound here because the fragment
 * takes it from its inflated header view.
 */
package com.velrinex.main.ui.v2.explore.train;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ExploreTrainFragment_ViewBinding implements Unbinder {

  private ExploreTrainFragment target;

  @UiThread
  public ExploreTrainFragment_ViewBinding(ExploreTrainFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    target.mSrlItem = Utils.findRequiredViewAsType(source, R.id.srl_item, "field 'mSrlItem'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreTrainFragment target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItem = null;
    target.mSrlItem = null;
  }
}
