/*
 * Connects PushCategoryActivity's header and four switch fields to their layout views and sends
 * clicks on the ll_train row to onClick. Each lookup fails at once if the view is missing or has
 * the wrong type. unbind clears all fields and the row listener, and can run only once.
 */
package live.joinfit.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PushCategoryActivity_ViewBinding implements Unbinder {
  private PushCategoryActivity target;

  /**
   * Holds the ll_train row so unbind can remove its click listener.
   */
  private View view7f0a0139;

  @UiThread
  public PushCategoryActivity_ViewBinding(PushCategoryActivity target) {
    // Searches from the decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushCategoryActivity_ViewBinding(final PushCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mSwitchComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'mSwitchComment'", SwitchButton.class);
    target.mSwitchLike = Utils.findRequiredViewAsType(source, R.id.switch_like, "field 'mSwitchLike'", SwitchButton.class);
    target.mSwitchFans = Utils.findRequiredViewAsType(source, R.id.switch_fans, "field 'mSwitchFans'", SwitchButton.class);
    target.mSwitchSystem = Utils.findRequiredViewAsType(source, R.id.switch_system, "field 'mSwitchSystem'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_train, "method 'onClick'");
    view7f0a0139 = view;
    // Debounced, so several rapid taps open TrainPushActivity only once.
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
    PushCategoryActivity target = this.target;
    // Fails on a repeated unbind, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mSwitchComment = null;
    target.mSwitchLike = null;
    target.mSwitchFans = null;
    target.mSwitchSystem = null;

    // Removes the row listener so it no longer holds the activity.
    view7f0a0139.setOnClickListener(null);
    view7f0a0139 = null;
  }
}
