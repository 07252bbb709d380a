/*
 * Binds the category activity's header and list fields and wires the back button to onBackClick.
 * unbind clears the fields and the click listener, and throws if called twice.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class EquipmentByCategoryActivity_ViewBinding implements Unbinder {
  private EquipmentByCategoryActivity target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131296561;

  @UiThread
  public EquipmentByCategoryActivity_ViewBinding(EquipmentByCategoryActivity target) {
    // With no root given, the window's decor view is searched, so binding works only after the
    // activity's content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentByCategoryActivity_ViewBinding(final EquipmentByCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296561 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentByCategoryActivity target = this.target;
    // Nulling target just below makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;

    // Removing the listener drops the button's reference back to the activity.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
