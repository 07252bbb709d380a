/*
 * This ButterKnife binder for QueryPayWindow finds the password view and keyboard in the content
 * view and assigns them to the window's fields. It routes clicks on the close and forget-password
 * views to the window's onClick. unbind undoes all of it and may be called only once.
 */
package com.velrinex.main.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.PasswordInputView;
import com.velrinex.main.widget.PasswordKeyboard;

public class QueryPayWindow_ViewBinding implements Unbinder {
  private QueryPayWindow target;

  private View view2131296518;

  private View view2131297303;

  @UiThread
  public QueryPayWindow_ViewBinding(final QueryPayWindow target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout or the view has the wrong
    // type.
    target.mPasswordInputView = Utils.findRequiredViewAsType(source, R.id.pv_password, "field 'mPasswordInputView'", PasswordInputView.class);
    target.mPasswordKeyboard = Utils.findRequiredViewAsType(source, R.id.pw_keyboard, "field 'mPasswordKeyboard'", PasswordKeyboard.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view2131296518 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards them.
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
    // target also serves as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordInputView = null;
    target.mPasswordKeyboard = null;

    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
