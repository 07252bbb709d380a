/*
 * Connects NumberDialog's layout views: tvNumber is looked up by id, and the minus, plus, cancel
 * and confirm buttons all send their clicks to NumberDialog.onClick. Each listener is a
 * DebouncingOnClickListener, so the four buttons share one guard against clicks arriving before
 * the previous one is processed. unbind detaches the listeners, clears the field and may run only
 * once.
 */
package live.joinfit.main.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class NumberDialog_ViewBinding implements Unbinder {
  private NumberDialog target;

  /**
   * The four button views are kept only so unbind can detach their listeners; the dialog itself
   * holds no field for them.
   */
  private View ibSmaller;
  private View ibLarger;
  private View btnCancel;
  private View btnConfirm;

  @UiThread
  public NumberDialog_ViewBinding(NumberDialog target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberDialog_ViewBinding(
      final NumberDialog target, View source) {
    this.target = target;

    // Fails with the quoted description if tv_number is absent from the layout or is not a
    // TextView.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    View view;
    // Each required lookup fails immediately if its id is missing, so a layout without any one of
    // these buttons cannot be bound.
    view = Utils.findRequiredView(source, R.id.ib_smaller, "method 'onClick'");
    ibSmaller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_larger, "method 'onClick'");
    ibLarger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm = view;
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
    NumberDialog target = this.target;
    // target doubles as the bound flag: it is non-null only between binding and the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's tvNumber is null, so calls such as setNumber must not run after
    // unbinding.
    target.tvNumber = null;

    ibSmaller.setOnClickListener(null);
    ibSmaller = null;
    ibLarger.setOnClickListener(null);
    ibLarger = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
