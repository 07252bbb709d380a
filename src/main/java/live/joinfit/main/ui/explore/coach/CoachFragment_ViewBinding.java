/*
 * Binds the coach fragment's order and search icons and its coach list to the fragment's fields,
 * sending clicks on both icons to onClick. Each icon is found once, cast into its field and kept
 * in a separate field so unbind can remove its listener; unbind may run only once and throws
 * afterwards.
 */
package live.joinfit.main.ui.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class CoachFragment_ViewBinding implements Unbinder {
  private CoachFragment target;

  private View view2131296593;

  private View view2131296602;

  @UiThread
  public CoachFragment_ViewBinding(final CoachFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the listener; the lookup throws if
    // the id is missing, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onClick'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list has no click handler, so unbind only clears its field.
    target.rvCoach = Utils.findRequiredViewAsType(source, R.id.rv_coach, "field 'rvCoach'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrder = null;
    target.ivSearch = null;
    target.rvCoach = null;

    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
