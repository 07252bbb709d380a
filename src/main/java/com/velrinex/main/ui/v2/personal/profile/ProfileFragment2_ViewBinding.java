/*
 * Assigns ProfileFragment2's option RecyclerView field from the required view in the given root.
 * unbind clears that field and throws IllegalStateException if the binding was already released.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ProfileFragment2_ViewBinding implements Unbinder {
  private ProfileFragment2 target;

  @UiThread
  public ProfileFragment2_ViewBinding(ProfileFragment2 target, View source) {
    this.target = target;

    target.mRvProfileOption = Utils.findRequiredViewAsType(source, R.id.rv_profile_option, "field 'mRvProfileOption'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProfileOption = null;
  }
}
