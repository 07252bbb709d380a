/*
 * Binds ResultV2Activity's six display fields to views under a root view. Taps on the finish and
 * publish buttons go to the activity's onClick with the tapped view, which lets onClick switch on
 * its id. unbind nulls the fields and removes both listeners. It must follow construction and may
 * run only once, since a second call throws.
 */
package com.velrinex.main.ui.v2.explore.train.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ResultV2Activity_ViewBinding implements Unbinder {
  private ResultV2Activity target;

  /**
   * Each button is kept in a field so unbind can detach its listener.
   */
  private View view2131296335;

  private View view2131296336;

  @UiThread
  public ResultV2Activity_ViewBinding(ResultV2Activity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultV2Activity_ViewBinding(final ResultV2Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'mTvActionCount'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    // These buttons get no field. They are looked up only to attach the listener, so the error
    // text names just the method.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    view2131296335 = view;
    // Debouncing stops a quick double tap from running finish or the share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_publish, "method 'onClick'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultV2Activity target = this.target;
    // Nulling target before the clearing makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvConsume = null;
    target.mTvActionCount = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvDescription = null;

    // Detaching the listeners releases the anonymous classes' references to the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
