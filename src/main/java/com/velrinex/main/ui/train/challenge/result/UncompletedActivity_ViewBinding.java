/*
 * Connects UncompletedActivity's view fields to the views in its layout and routes clicks on the
 * challenger avatar and the close button to its onClick(View). The constructor looks up each view
 * by id under a root view and assigns it to the activity field. It keeps the two clickable views
 * in fields so that unbind can later remove their listeners and drop every reference. Binding
 * needs the activity's layout already set, and unbind works only once.
 */
package com.velrinex.main.ui.train.challenge.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class UncompletedActivity_ViewBinding implements Unbinder {
  private UncompletedActivity target;

  private View view2131296564;
  private View view2131296518;

  @UiThread
  public UncompletedActivity_ViewBinding(UncompletedActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UncompletedActivity_ViewBinding(final UncompletedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has another type.
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tvActionTime'", TextView.class);
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    // The avatar is both a field and a click target, so it is found once as a plain View and then
    // cast for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar' and method 'onClick'");
    target.ivChallengerAvatar = Utils.castView(view, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onClick tells the avatar from the close button
        // by its id.
        target.onClick(p0);
      }
    });
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    view2131296518 = view;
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
    UncompletedActivity target = this.target;
    // Clearing target before the fields are nulled makes a second unbind call fail here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyAvatar = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvActionTime = null;
    target.tvActionCount = null;
    target.ivChallengerAvatar = null;
    target.tvActionName = null;

    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
  }
}
