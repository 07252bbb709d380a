/*
 * Binds the fragment's RecyclerView by id from the given root view and clears it in unbind. A
 * second unbind throws IllegalStateException because the first call nulls the target.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class EquipmentMallFragment_ViewBinding implements Unbinder {
  private EquipmentMallFragment target;

  @UiThread
  public EquipmentMallFragment_ViewBinding(EquipmentMallFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rv_item view or that view is not a RecyclerView.
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItem = null;
  }
}
