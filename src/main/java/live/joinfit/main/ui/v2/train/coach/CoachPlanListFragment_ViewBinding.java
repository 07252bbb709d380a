/*
 * Binds the plan list fragment's RecyclerView field from the inflated layout and clears it on
 * unbind. A second unbind throws, because the first one nulls the target reference.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class CoachPlanListFragment_ViewBinding implements Unbinder {
  private CoachPlanListFragment target;

  @UiThread
  public CoachPlanListFragment_ViewBinding(CoachPlanListFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no rv_item view or that view is not a RecyclerView.
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachPlanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItem = null;
  }
}
