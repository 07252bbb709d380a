/*
 * Wires QueryPayWindow's views: the constructor assigns the password view and the keypad and
 * routes close and forgot clicks to target.onClick, and unbind reverses this. Each lookup is
 * required, so a layout missing one of these ids fails at construction.
 */
package live.joinfit.main.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.PasswordInputView;
import live.joinfit.main.widget.PasswordKeyboard;

public class QueryPayWindow_ViewBinding implements Unbinder {
  private QueryPayWindow target;

  /**
   * Kept, along with the next field, so that unbind can detach the close button's listener.
   */
  private View view2131296518;

  private View view2131297303;

  @UiThread
  public QueryPayWindow_ViewBinding(final QueryPayWindow target, View source) {
    this.target = target;

    View view;
    target.mPasswordInputView = Utils.findRequiredViewAsType(source, R.id.psv, "field 'mPasswordInputView'", PasswordInputView.class);
    target.mPasswordKeyboard = Utils.findRequiredViewAsType(source, R.id.pwk, "field 'mPasswordKeyboard'", PasswordKeyboard.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view2131296518 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryPayWindow target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordInputView = null;
    target.mPasswordKeyboard = null;

    // Removing the listeners drops their references to the window.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
