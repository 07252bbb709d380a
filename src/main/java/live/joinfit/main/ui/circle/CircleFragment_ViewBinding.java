/*
 * Fills CircleFragment's indicator and pager fields and wires its two header buttons to the
 * fragment's onClick, then undoes all of it in unbind. The findRequired calls throw if a view is
 * missing from the layout, naming the field or method in the message.
 */
package live.joinfit.main.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * Kept so unbind can remove the click listener from the add-friend button.
   */
  private View view2131296513;

  private View view2131296521;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.miCircle = Utils.findRequiredViewAsType(source, R.id.mi_circle, "field 'miCircle'", MagicIndicator.class);
    target.vpCircle = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'vpCircle'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ib_add_friend, "method 'onClick'");
    view2131296513 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the next main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_post, "method 'onClick'");
    view2131296521 = view;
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
    CircleFragment target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment release its views once they are gone.
    target.miCircle = null;
    target.vpCircle = null;

    // Removing the listeners stops the buttons from holding the fragment through their anonymous
    // classes.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
