/*
 * Connects ActionListActivity to its layout. It finds each required view by id, stores it in the
 * activity's fields, and routes taps on the search icon, order text and filter text to the
 * activity's onClick through debouncing listeners. unbind reverses all of this and can run only
 * once.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class ActionListActivity_ViewBinding implements Unbinder {
  private ActionListActivity target;

  private View viewIv1;
  private View viewTvOrder;
  private View viewTvFilter;

  @UiThread
  public ActionListActivity_ViewBinding(ActionListActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionListActivity_ViewBinding(final ActionListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    // The description string goes into the error raised when the id is missing or has the wrong
    // type; it names both the field and the click method tied to that view.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has already been set to
    // null.
    viewIv1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the popup or search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
    target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    viewTvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlToolBar = Utils.findRequiredViewAsType(source, R.id.ll_tool_bar, "field 'mLlToolBar'", LinearLayout.class);
    target.mRvAction = Utils.findRequiredViewAsType(source, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
    target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionListActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mIv1 = null;
    target.mTvOrder = null;
    target.mTvFilter = null;
    target.mLlToolBar = null;
    target.mRvAction = null;
    target.mViewMask = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewTvFilter.setOnClickListener(null);
    viewTvFilter = null;
  }
}
