/*
 * Binds CoachSetTagActivity's six annotated view fields and its commit click to views in a layout,
 * and releases them. The decor-view constructor delegates to the explicit-source one. That
 * constructor resolves each id with a type check that fails on a missing or mismatched view, then
 * hooks a debouncing listener to the commit view that calls the activity's onClick. unbind nulls
 * the fields and the listener and throws if called twice.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class CoachSetTagActivity_ViewBinding implements Unbinder {
  private CoachSetTagActivity target;

  /**
   * Held so the listener can be removed in unbind.
   */
  private View mTvCommit;

  @UiThread
  public CoachSetTagActivity_ViewBinding(CoachSetTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachSetTagActivity_ViewBinding(final CoachSetTagActivity target, View source) {
    this.target = target;

    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvRecommendTag = Utils.findRequiredViewAsType(source, R.id.rv_recommend_tag, "field 'mRvRecommendTag'", RecyclerView.class);
    target.mLlRecommendTag = Utils.findRequiredViewAsType(source, R.id.ll_recommend_tag, "field 'mLlRecommendTag'", LinearLayout.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mLlCurrentTag = Utils.findRequiredViewAsType(source, R.id.ll_current_tag, "field 'mLlCurrentTag'", LinearLayout.class);
    target.mEtTag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'mEtTag'", EditText.class);
    // Bound only as a click target; no field on the activity holds this view.
    mTvCommit = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    mTvCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachSetTagActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvRecommendTag = null;
    target.mLlRecommendTag = null;
    target.mRvTag = null;
    target.mLlCurrentTag = null;
    target.mEtTag = null;

    // Detaching drops the listener's hold on the activity.
    mTvCommit.setOnClickListener(null);
    mTvCommit = null;
  }
}
