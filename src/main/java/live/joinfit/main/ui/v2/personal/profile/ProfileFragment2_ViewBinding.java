/*
 * Binds the option list of ProfileFragment2 from the given root view, failing at bind time if the
 * id is missing or is not a RecyclerView, and clears it on unbind.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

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
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvProfileOption = null;
  }
}
