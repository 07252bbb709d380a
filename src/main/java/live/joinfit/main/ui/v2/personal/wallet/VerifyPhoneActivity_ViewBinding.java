/*
 * Binds the verification screen's views into the activity and routes clicks on both the code
 * button and the next button to the one onClick(View) method, which tells them apart by id.
 * unbind() clears the fields and detaches both listeners.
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
import live.joinfit.main.widget.PasswordKeyboard;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  /**
   * Holds the tv_code view so its listener can be detached in unbind().
   */
  private View view2131297247;

  /**
   * Holds the btn_next view; it is stored only here, not on the activity.
   */
  private View view2131296339;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", EditText.class);
    // tv_code is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.mPasswordKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mPasswordKeyboard'", PasswordKeyboard.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131296339 = view;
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
    VerifyPhoneActivity target = this.target;
    // Calling unbind() twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvMobile = null;
    target.mEtVerify = null;
    target.mTvCode = null;
    target.mPasswordKeyboard = null;

    // Each anonymous listener holds the activity, so clearing them lets the activity be collected.
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
