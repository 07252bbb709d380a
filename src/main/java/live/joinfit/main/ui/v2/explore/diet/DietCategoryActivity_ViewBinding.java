/*
 * Connects DietCategoryActivity to its layout. The constructor finds the header and grid by id for
 * the activity's fields and hooks the back button to onBackClick through a debounced listener.
 * unbind clears the fields and the listener in turn.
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

public class DietCategoryActivity_ViewBinding implements Unbinder {
  private DietCategoryActivity target;

  /**
   * Keeps the back button so its listener can be removed in unbind.
   */
  private View view2131296561;

  @UiThread
  public DietCategoryActivity_ViewBinding(DietCategoryActivity target) {
    // Without an explicit source view, lookups run on the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietCategoryActivity_ViewBinding(final DietCategoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the id is missing or bound to a view of another type.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131296561 = view;
    // Repeat clicks that arrive before the first is handled are dropped, so finish runs once per
    // tap burst.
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
    DietCategoryActivity target = this.target;
    // A null target means the bindings were already cleared; a repeat call throws rather than
    // returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;

    // Detaching the listener releases its hold on the activity through the captured target.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
