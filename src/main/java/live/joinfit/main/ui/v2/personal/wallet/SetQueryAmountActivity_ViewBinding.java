/*
 * Wires the fee screen's views into the activity's fields and routes clicks on tv_right to
 * onClick(), then undoes all of it in unbind().
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class SetQueryAmountActivity_ViewBinding implements Unbinder {
  private SetQueryAmountActivity target;

  /**
   * Holds the tv_right view so unbind() can detach its click listener.
   */
  private View view2131297411;

  @UiThread
  public SetQueryAmountActivity_ViewBinding(SetQueryAmountActivity target) {
    // With no explicit root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetQueryAmountActivity_ViewBinding(final SetQueryAmountActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131297411 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
    // on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetQueryAmountActivity target = this.target;
    // A second unbind() call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvRight = null;
    target.mEtAmount = null;

    // The anonymous listener holds the activity, so removing it lets the activity be released.
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
  }
}
