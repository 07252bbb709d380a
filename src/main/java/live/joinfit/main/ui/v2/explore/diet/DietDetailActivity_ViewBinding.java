/*
 * Connects DietDetailActivity to its layout. Eleven views are looked up by id and assigned to the
 * activity's fields. The share, collect and like containers each get a listener that forwards the
 * tapped view to onClick, which tells them apart by id. unbind clears all eleven fields and the
 * three listeners, and may run only once.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.BottomDividerTextView;

public class DietDetailActivity_ViewBinding implements Unbinder {
  private DietDetailActivity target;

  /**
   * These three fields hold the share, collect and like containers in that order, kept so unbind
   * can remove their listeners.
   */
  private View view2131296696;

  private View view2131296649;

  private View view2131296668;

  @UiThread
  public DietDetailActivity_ViewBinding(DietDetailActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietDetailActivity_ViewBinding(final DietDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the layout lacks the id or the view has
    // another type, so a missing view fails here, not later in showFoodDetail.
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
    // All three containers route to the same onClick method.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131296696 = view;
    // The debouncing listener drops a click that comes before the previous one is handled, so one
    // quick double tap triggers a single presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is passed on so onClick can switch on its id.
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
    // Null target marks bindings already cleared; calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references its views after unbinding.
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

    // Removing each listener drops the captured reference to the activity.
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
