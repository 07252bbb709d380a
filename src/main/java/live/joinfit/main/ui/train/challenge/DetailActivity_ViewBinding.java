/*
 * Finds DetailActivity's views under a root view, assigns them to its fields, and routes clicks on
 * six views to DetailActivity.onClick(View) through debouncing listeners. Each clickable view is
 * kept in a field of its own so unbind can detach its listener. unbind clears the target, the
 * activity's fields and the listeners, and throws if it is called a second time.
 */
package live.joinfit.main.ui.train.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DetailActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners set in the constructor.
   */
  private View view2131296634;

  private View view2131297021;

  private View view2131296346;

  private View view2131296564;

  private View view2131296343;

  private View view2131296561;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // The window's decor view is used as root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ivMyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'ivMyAvatar'", ImageView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to the field's type, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar' and method 'onClick'");
    target.ivChallengerAvatar = Utils.castView(view, R.id.iv_challenger_avatar, "field 'ivChallengerAvatar'", ImageView.class);
    view2131296564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id; every listener here calls
        // that same method.
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_action, "field 'llAddAction' and method 'onClick'");
    target.llAddAction = Utils.castView(view, R.id.ll_add_action, "field 'llAddAction'", LinearLayout.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActionTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_title, "field 'tvActionTitle'", TextView.class);
    target.ivActionPic = Utils.findRequiredViewAsType(source, R.id.iv_action_pic, "field 'ivActionPic'", ImageView.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_action_info, "field 'rlActionInfo' and method 'onClick'");
    target.rlActionInfo = Utils.castView(view, R.id.rl_action_info, "field 'rlActionInfo'", RelativeLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_challenge, "field 'btnStartChallenge' and method 'onClick'");
    target.btnStartChallenge = Utils.castView(view, R.id.btn_start_challenge, "field 'btnStartChallenge'", Button.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject_challenge, "field 'btnRejectChallenge' and method 'onClick'");
    target.btnRejectChallenge = Utils.castView(view, R.id.btn_reject_challenge, "field 'btnRejectChallenge'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity, only a listener, so it is kept just in
    // view2131296561.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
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
    DetailActivity target = this.target;
    // Reading target into a local before nulling it lets the method still clear the activity's
    // fields; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlToolbar = null;
    target.ivMyAvatar = null;
    target.ivChallengerAvatar = null;
    target.tvDate = null;
    target.llAddAction = null;
    target.tvActionTitle = null;
    target.ivActionPic = null;
    target.tvActionName = null;
    target.tvActionCount = null;
    target.rlActionInfo = null;
    target.btnStartChallenge = null;
    target.btnRejectChallenge = null;

    // Removing each listener drops the view's hold on a listener that refers to the activity.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
