/*
 * Connects SocketDialog's layout views: mEtUrl is looked up by id, and the confirm and cancel
 * buttons both send their clicks to SocketDialog.onViewClicked through debouncing listeners.
 * unbind reverses this once.
 */
package live.joinfit.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class SocketDialog_ViewBinding implements Unbinder {
  private SocketDialog target;

  /**
   * Held so unbind can remove the listeners installed below.
   */
  private View btnConfirm;
  private View btnCancel;

  @UiThread
  public SocketDialog_ViewBinding(SocketDialog target) {
    // Searches the window's decor view, so setContentView must have run first, as in
    // SocketDialog's constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketDialog_ViewBinding(
      final SocketDialog target, View source) {
    this.target = target;

    // Fails with the quoted description if et_url is missing or is not a TextInputEditText.
    target.mEtUrl = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'mEtUrl'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
    // The debouncing listener ignores a click that lands before the previous one is processed, so
    // a fast double tap on confirm saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocketDialog target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, SocketDialog handlers that read mEtUrl would fail, so no click may reach the
    // dialog after unbinding.
    target.mEtUrl = null;

    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
