/*
 * Connects the description fragment's TextView field to its view by id and clears it again on
 * unbind. The constructor binds from the given source view, and unbind nulls both the field and
 * the stored target. A second unbind throws.
 */
package com.velrinex.main.ui.v2.train.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class CoachDescriptionFragment_ViewBinding implements Unbinder {
  private CoachDescriptionFragment target;

  @UiThread
  public CoachDescriptionFragment_ViewBinding(CoachDescriptionFragment target, View source) {
    this.target = target;

    // Looks up the id in the source view and casts it to TextView; the library throws if the view
    // is missing or of another type.
    target.mTvCoachDescription = Utils.findRequiredViewAsType(source, R.id.tv_coach_description, "field 'mTvCoachDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing the view makes a repeated unbind
    // fail fast at the state check instead of touching the fragment again.
    CoachDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCoachDescription = null;
  }
}
