/*
 * Binds ActionActivity's header and list fields to views found under a root view, and routes
 * clicks on the back view to ActionActivity.onClick through a debouncing listener. unbind clears
 * both, and a second call throws because target is already null.
 */
package live.joinfit.main.ui.train.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class ActionActivity_ViewBinding implements Unbinder {
  private ActionActivity target;

  private View view2131296561;

  @UiThread
  public ActionActivity_ViewBinding(ActionActivity target) {
    // The window's decor view is used as root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionActivity_ViewBinding(final ActionActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.rvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'rvAction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept only so unbind can detach its listener.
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
    ActionActivity target = this.target;
    // Reading target into a local before nulling it lets the method still clear the activity's
    // fields; the null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rvAction = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
