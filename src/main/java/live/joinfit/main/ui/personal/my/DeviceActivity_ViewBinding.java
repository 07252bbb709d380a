/*
 * Wires DeviceActivity's seven annotated view fields and its single onClick handler to the layout,
 * and clears them in unbind. The one-argument constructor uses the activity's decor view as the
 * search root. tv_right is both a field and a click target, so it is found once and then cast,
 * while iv_back and cl_bind are looked up only for their clicks. All three clicks go through
 * debouncing listeners that pass the clicked view on. That view is how onClick's switch on the
 * view id tells them apart.
 */
package live.joinfit.main.ui.personal.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  private View view2131297411;

  private View view2131296561;

  private View view2131296371;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.tvNotBound = Utils.findRequiredViewAsType(source, R.id.tv_not_bound, "field 'tvNotBound'", TextView.class);
    target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
    target.tvBoundDevice = Utils.findRequiredViewAsType(source, R.id.tv_bound_device, "field 'tvBoundDevice'", TextView.class);
    target.tvBound = Utils.findRequiredViewAsType(source, R.id.tv_bound, "field 'tvBound'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind, "method 'onClick'");
    view2131296371 = view;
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
    DeviceActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.tvNotBound = null;
    target.tvBind = null;
    target.tvBoundDevice = null;
    target.tvBound = null;
    target.ivAvatar = null;
    target.tvRight = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the activity through the listeners.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
