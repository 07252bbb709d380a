/*
 * Binds ResultActivity's seven view fields by id and routes clicks on the back icon, close icon
 * and share text to its onClick through debouncing listeners. The back and close icons are both
 * fields and click targets. Each is looked up once as a plain View, cast to ImageView for the
 * field, and given a listener. The share text is only a click target and gets no field. unbind
 * clears every field and all three listeners, and it throws if called a second time.
 */
package live.joinfit.main.ui.train.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View ivBackView;

  private View iv1View;

  /**
   * Share has no field in the activity; this reference exists only so unbind can detach its
   * listener.
   */
  private View tvShareView;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    // Uses the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both uses so a
    // missing view reports either.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws if iv_back is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tvActionTime'", TextView.class);
    // Found as a plain View because only its click is needed.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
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
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvConsume = null;
    target.tvPoint = null;
    target.ivBack = null;
    target.iv1 = null;
    target.rlToolbar = null;
    target.tvActionTime = null;

    // After the fields are cleared, each listener is removed and its view reference dropped, so
    // the views no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
