/*
 * Connects ProfilePreviewActivity's annotated fields to the views in its layout and routes the
 * confirm button's clicks to onClick. The constructor looks up each view by id and fails at once
 * if one is missing or has the wrong type. unbind reverses this: it clears every field and removes
 * the click listener. It can run only once per binding.
 */
package live.joinfit.main.ui.v2.personal.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.RulerView;

public class ProfilePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; the null value then marks the bindings as cleared.
   */
  private ProfilePreviewActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener later.
   */
  private View view7f0a0044;

  @UiThread
  public ProfilePreviewActivity_ViewBinding(ProfilePreviewActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilePreviewActivity_ViewBinding(final ProfilePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_head is absent or is not an AutoFitTextView; the message names the field
    // 'mTvHead'.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mTvProfileHeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_height, "field 'mTvProfileHeight'", TextView.class);
    target.mRulerProfileHeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_height, "field 'mRulerProfileHeight'", RulerView.class);
    target.mTvProfileWeight = Utils.findRequiredViewAsType(source, R.id.tv_profile_weight, "field 'mTvProfileWeight'", TextView.class);
    target.mRulerProfileWeight = Utils.findRequiredViewAsType(source, R.id.ruler_profile_weight, "field 'mRulerProfileWeight'", RulerView.class);
    target.mTvProfileOptionTarget = Utils.findRequiredViewAsType(source, R.id.tv_profile_option_target, "field 'mTvProfileOptionTarget'", TextView.class);
    target.mTvProfileOptionStatus = Utils.findRequiredViewAsType(source, R.id.tv_profile_option_status, "field 'mTvProfileOptionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f0a0044 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has finished,
    // so a quick double tap starts ProfileActivity once.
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
    // A second call fails here instead of clearing fields that are already null.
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

    // Detaches the listener before dropping the reference, so the button no longer calls into the
    // activity.
    view7f0a0044.setOnClickListener(null);
    view7f0a0044 = null;
  }
}
