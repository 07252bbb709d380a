/*
 * Binds DietDetailActivity's views with ButterKnife. The constructor fills eleven view fields and
 * sends clicks on ll_share, ll_collect and ll_like to the activity's onClick, passing the clicked
 * view so its id selects the action. The three clickable views are held in view2131296696,
 * view2131296649 and view2131296668 for unbind, which nulls every bound field and removes each
 * listener.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerTextView;

public class DietDetailActivity_ViewBinding implements Unbinder {
  private DietDetailActivity target;

  private View view2131296696;

  private View view2131296649;

  private View view2131296668;

  @UiThread
  public DietDetailActivity_ViewBinding(DietDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietDetailActivity_ViewBinding(final DietDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class; the string
    // names the field for that error message.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mTvDietCal = Utils.findRequiredViewAsType(source, R.id.tv_diet_cal, "field 'mTvDietCal'", TextView.class);
    target.mTvDietCarbs = Utils.findRequiredViewAsType(source, R.id.tv_diet_carbs, "field 'mTvDietCarbs'", TextView.class);
    target.mTvDietProtein = Utils.findRequiredViewAsType(source, R.id.tv_diet_protein, "field 'mTvDietProtein'", TextView.class);
    target.mTvDietFat = Utils.findRequiredViewAsType(source, R.id.tv_diet_fat, "field 'mTvDietFat'", TextView.class);
    target.mRvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_material, "field 'mRvMaterial'", RecyclerView.class);
    target.mRvStep = Utils.findRequiredViewAsType(source, R.id.rv_step, "field 'mRvStep'", RecyclerView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'mIvLike'", ImageView.class);
    target.mIvDietAvatar = Utils.findRequiredViewAsType(source, R.id.iv_diet_avatar, "field 'mIvDietAvatar'", ImageView.class);
    target.mTvDietComment = Utils.findRequiredViewAsType(source, R.id.tv_diet_comment, "field 'mTvDietComment'", BottomDividerTextView.class);
    // The same view variable is reused for each clickable view, and each one is saved to its own
    // field before the next lookup.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131296696 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a fast double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    view2131296668 = view;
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
    DietDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvDietCal = null;
    target.mTvDietCarbs = null;
    target.mTvDietProtein = null;
    target.mTvDietFat = null;
    target.mRvMaterial = null;
    target.mRvStep = null;
    target.mIvCollect = null;
    target.mIvLike = null;
    target.mIvDietAvatar = null;
    target.mTvDietComment = null;

    // The listeners are cleared because each anonymous listener holds the activity through the
    // captured target.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
