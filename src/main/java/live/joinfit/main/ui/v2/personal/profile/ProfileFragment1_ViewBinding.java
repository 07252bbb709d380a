/*
 * Binds the fragment's gender radio button, the two ruler labels and the two rulers from the given
 * root view, and clears those fields on unbind. Each lookup is required and typed, so a missing id
 * or a view of another class fails at bind time rather than later when the field is used. No click
 * handlers are attached here.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.RulerView;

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
    // A second unbind throws, because the first one nulls target. The fields are cleared so the
    // fragment no longer holds views after its layout goes away.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbMale = null;
    target.mTvProfileHeight = null;
    target.mRulerProfileHeight = null;
    target.mTvProfileWeight = null;
    target.mRulerProfileWeight = null;
  }
}
