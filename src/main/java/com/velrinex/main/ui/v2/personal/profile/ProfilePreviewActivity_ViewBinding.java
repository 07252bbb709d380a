/*
 * Connects ProfilePreviewActivity to its layout: the constructor looks up each annotated view by
 * id, casts it into the activity's field and wires the edit button to the activity's onClick.
 * unbind undoes exactly what the constructor set, which is why the binding keeps the activity and
 * the button.
 */
package com.velrinex.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.RulerView;

public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  private ProfilePreviewActivity target;

  /**
   * The edit button view, kept only so unbind can remove its click listener.
   */
  private View view2131296348;

  @UiThread
  public ProfilePreviewActivity_ViewBinding(ProfilePreviewActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePreviewActivity_ViewBinding(final ProfilePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up here rather than as a later null.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mTvProfileHeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_height, "field 'mTvProfileHeight'", TextView.class);
    target.mRulerProfileHeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_height, "field 'mRulerProfileHeight'", RulerView.class);
    target.mTvProfileWeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight, "field 'mTvProfileWeight'", TextView.class);
    target.mRulerProfileWeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_weight, "field 'mRulerProfileWeight'", RulerView.class);
    target.mTvProfileOptionTarget = Utils.findRequiredViewAsType(source, R.id.tv_profile_option_target, "field 'mTvProfileOptionTarget'", TextView.class);
    target.mTvProfileOptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_profile_option_status, "field 'mTvProfileOptionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onClick'");
    view2131296348 = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilePreviewActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRbFemale = null;
    target.mRbMale = null;
    target.mTvProfileHeight = null;
    target.mRulerProfileHeight = null;
    target.mTvProfileWeight = null;
    target.mRulerProfileWeight = null;
    target.mTvProfileOptionTarget = null;
    target.mTvProfileOptionStatus = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
