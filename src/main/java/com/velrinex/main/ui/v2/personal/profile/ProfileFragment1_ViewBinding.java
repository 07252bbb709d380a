/*
 * Looks up ProfileFragment1's radio button, two labels and two rulers in the given root view and
 * assigns them to its fields. Each lookup is required and checked against a fixed type. unbind
 * nulls the same five fields and throws IllegalStateException when the bindings were already
 * cleared.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.RulerView;

public class ProfileFragment1_ViewBinding implements Unbinder {
  private ProfileFragment1 target;

  @UiThread
  public ProfileFragment1_ViewBinding(ProfileFragment1 target, View source) {
    this.target = target;

    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mTvProfileHeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_height, "field 'mTvProfileHeight'", TextView.class);
    target.mRulerProfileHeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_height, "field 'mRulerProfileHeight'", RulerView.class);
    target.mTvProfileWeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight, "field 'mTvProfileWeight'", TextView.class);
    target.mRulerProfileWeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_weight, "field 'mRulerProfileWeight'", RulerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.mRbMale = null;
    target.mTvProfileHeight = null;
    target.mRulerProfileHeight = null;
    target.mTvProfileWeight = null;
    target.mRulerProfileWeight = null;
  }
}
