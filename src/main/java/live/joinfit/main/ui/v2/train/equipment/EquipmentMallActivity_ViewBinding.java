/*
 * Binds EquipmentMallActivity's views. The constructors look up the container and header views by
 * id into the activity's fields and attach a debouncing click listener to the back button. unbind
 * clears those fields and that listener, and it can run only once per binding.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class EquipmentMallActivity_ViewBinding implements Unbinder {
  private EquipmentMallActivity target;
  private View ivBackView;

  @UiThread
  public EquipmentMallActivity_ViewBinding(EquipmentMallActivity activity) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentMallActivity_ViewBinding(final EquipmentMallActivity target, View source) {
    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // The back view is kept in ivBackView so that unbind can later remove the listener set here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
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
    EquipmentMallActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
    target.mTvHead = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
