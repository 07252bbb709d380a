/*
 * Wires MallActivity's bound fields and its rules-click handler to views found under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set. The right-title view is kept in rightView so
 * that unbind can remove the listener installed on it.
 */
package live.joinfit.main.ui.v2.personal.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class MallActivity_ViewBinding implements Unbinder {
  private MallActivity target;

  private View rightView;

  @UiThread
  public MallActivity_ViewBinding(MallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallActivity_ViewBinding(final MallActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
    // The view is looked up once as a plain View because it serves both the field and the click
    // handler; castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    // Taps go to onRightClick through a debouncing listener, which drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes a second unbind fail instead of nulling fields
    // twice.
    this.target = null;

    target.mTvHead = null;
    target.mRvItem = null;
    target.mTvRight = null;

    // Removing the listener drops its reference to the activity.
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
