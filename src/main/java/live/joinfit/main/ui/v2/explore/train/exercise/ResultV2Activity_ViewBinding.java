/*
 * Binds six views of the training-result layout into the activity's fields and routes taps on the
 * finish and publish buttons to its onClick(View), then undoes this in unbind. Each lookup throws
 * if its id is missing or the view has the wrong type, so the layout must already be set when the
 * constructor runs. unbind works only once, and a second call throws.
 */
package live.joinfit.main.ui.v2.explore.train.exercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

public class ResultV2Activity_ViewBinding implements Unbinder {
  private ResultV2Activity target;

  private View finishView;
  private View gotoPublishView;

  @UiThread
  public ResultV2Activity_ViewBinding(ResultV2Activity target) {
    // Uses the decor view as the search root, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultV2Activity_ViewBinding(ResultV2Activity target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'mTvActionCount'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    View view;
    // The buttons have no field in the activity, so only their views are kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the activity's switch on its id can pick the action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_publish, "method 'onClick'");
    gotoPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.mTvTime = null;
    target.mTvConsume = null;
    target.mTvActionCount = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvDescription = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    gotoPublishView.setOnClickListener(null);
    gotoPublishView = null;
  }
}
