/*
 * Binds CoachListActivity's header, search icon, order label, list container and mask view from a
 * root view. Clicks on the icon and on the label go through debounced listeners to the activity's
 * single onClick(View), which tells them apart by view id. unbind() nulls every field and removes
 * both listeners, and it throws if the bindings are already cleared.
 */
package live.joinfit.main.ui.v2.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class CoachListActivity_ViewBinding implements Unbinder {
  private CoachListActivity target;

  private View view2131296553;

  private View view2131297246;

  @UiThread
  public CoachListActivity_ViewBinding(CoachListActivity target) {
    // Without an explicit root, lookup starts from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachListActivity_ViewBinding(final CoachListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // This view is both a field and a click source, so it is found once as a plain View and then
    // cast. castView reports the field name if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view p0, so onClick(View) can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coach_order, "field 'mTvCoachOrder' and method 'onClick'");
    target.mTvCoachOrder = Utils.castView(view, R.id.tv_coach_order, "field 'mTvCoachOrder'", TextView.class);
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // No cast is needed here, because the mask field is a plain View.
    target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachListActivity target = this.target;
    // A second unbind() finds target already null and throws here instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIv1 = null;
    target.mTvCoachOrder = null;
    target.mFlContainer = null;
    target.mViewMask = null;

    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
  }
}
