/*
 * Connects PlatformActivity to its layout by looking up the header and list views by id. It sends
 * debounced clicks on the back view to the activity's onClick. unbind is allowed only once; it
 * detaches that listener and clears the fields, leaving the activity with no view references.
 */
package live.joinfit.main.ui.personal.config;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PlatformActivity_ViewBinding implements Unbinder {
  private PlatformActivity target;

  /**
   * Held only so that unbind can remove the back view's listener after the activity fields are
   * cleared.
   */
  private View view2131296561;

  @UiThread
  public PlatformActivity_ViewBinding(PlatformActivity target) {
    // Binds against the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformActivity_ViewBinding(final PlatformActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rvItem = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
