/*
 * Binds the description fragment's single TextView by id from the inflated fragment view and
 * clears it again on unbind; the constructor is meant for the UI thread, and unbind may run only
 * once.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class CoachDescriptionFragment_ViewBinding implements Unbinder {
  private CoachDescriptionFragment target;

  @UiThread
  public CoachDescriptionFragment_ViewBinding(CoachDescriptionFragment target, View source) {
    this.target = target;

    target.mTvCoachDescription = Utils.findRequiredViewAsType(source, R.id.tv_coach_description, "field 'mTvCoachDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachDescriptionFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, setDescription's null check turns later text updates into no-ops.
    target.mTvCoachDescription = null;
  }
}
