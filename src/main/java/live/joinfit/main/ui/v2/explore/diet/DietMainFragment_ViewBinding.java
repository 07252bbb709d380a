/*
 * Binds the fragment's banner, category list and refresh layout from the given root view, and
 * nulls them on unbind. There is no one-argument constructor, so the caller must pass the
 * fragment's inflated view.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import live.joinfit.main.R;

public class DietMainFragment_ViewBinding implements Unbinder {
  private DietMainFragment target;

  @UiThread
  public DietMainFragment_ViewBinding(DietMainFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_diet, "field 'mBanner'", Banner.class);
    target.mRvDietType = Utils.findRequiredViewAsType(source, R.id.rv_diet_type, "field 'mRvDietType'", RecyclerView.class);
    target.mSrlItem = Utils.findRequiredViewAsType(source, R.id.srl_item, "field 'mSrlItem'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietMainFragment target = this.target;
    // A second unbind throws instead of passing silently, so each binding is cleared exactly once;
    // after that, the fragment's bound fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRvDietType = null;
    target.mSrlItem = null;
  }
}
