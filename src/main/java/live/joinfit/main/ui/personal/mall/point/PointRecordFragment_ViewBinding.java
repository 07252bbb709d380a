/*
 * Binds the fragment's rv_item RecyclerView from the given root view and clears the field on
 * unbind. The lookup fails if the view is missing or is not a RecyclerView. Unbinding twice
 * throws, because the target reference is cleared on the first call.
 */
package live.joinfit.main.ui.personal.mall.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class PointRecordFragment_ViewBinding implements Unbinder {
  private PointRecordFragment target;

  @UiThread
  public PointRecordFragment_ViewBinding(PointRecordFragment target, View source) {
    this.target = target;

    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItem = null;
  }
}
