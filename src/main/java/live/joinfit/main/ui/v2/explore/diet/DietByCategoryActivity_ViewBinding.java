/*
 * Connects DietByCategoryActivity to its layout. The constructor finds the header text view, the
 * list and the back button by id and stores them in the activity's fields, then sends back-button
 * clicks to onBackClick. unbind undoes each of these steps and may succeed only once.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DietByCategoryActivity_ViewBinding implements Unbinder {
  private DietByCategoryActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131296561;

  @UiThread
  public DietByCategoryActivity_ViewBinding(DietByCategoryActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietByCategoryActivity_ViewBinding(final DietByCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the quoted field, if the layout lacks the id or
    // the view is of another type.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296561 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DietByCategoryActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;

    // Removing the listener breaks its reference to the activity held through the anonymous class.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
