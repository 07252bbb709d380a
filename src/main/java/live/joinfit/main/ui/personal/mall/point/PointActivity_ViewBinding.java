/*
 * Binds PointActivity's annotated view fields and click handlers to views found under a root view,
 * and clears them again on unbind. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It stores each view in the target's field and puts debounced
 * click listeners on tv_right and iv_back, both of which call the activity's onClick. unbind nulls
 * the fields and removes the listeners so the views no longer reach the activity.
 */
package live.joinfit.main.ui.personal.mall.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  /**
   * Kept so unbind can remove the click listener from the tv_right view.
   */
  private View view2131297411;

  /**
   * Kept so unbind can remove the click listener from the iv_back view.
   */
  private View view2131296561;

  @UiThread
  public PointActivity_ViewBinding(PointActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    // tv_right is both a bound field and a click source, so it is fetched once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297411 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start the description screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tlPoint = Utils.findRequiredViewAsType(source, R.id.tl_point, "field 'tlPoint'", TabLayout.class);
    target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvRight = null;
    target.tlPoint = null;
    target.vpPoint = null;

    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
