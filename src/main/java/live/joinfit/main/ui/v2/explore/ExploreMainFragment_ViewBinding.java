/*
 * Connects ExploreMainFragment to its layout. The constructor finds the MagicIndicator and the
 * ViewPager in the fragment's root view and assigns them to its fields, and it routes taps on the
 * search icon through a debounced listener to onSearchClick(). unbind() clears the fields and
 * detaches the listener, and it throws if called twice.
 */
package live.joinfit.main.ui.v2.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExploreMainFragment_ViewBinding implements Unbinder {
  private ExploreMainFragment target;

  private View view2131296579;

  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    this.target = target;

    View view;
    target.mMiExploreMain = Utils.findRequiredViewAsType(source, R.id.mi_explore_main, "field 'mMiExploreMain'", MagicIndicator.class);
    target.mVpExploreMain = Utils.findRequiredViewAsType(source, R.id.vp_explore_main, "field 'mVpExploreMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_explore_main_search, "method 'onSearchClick'");
    // Kept only so that unbind() can remove the listener it set.
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreMainFragment target = this.target;
    // Guards against a second unbind(): target is already null by then, so this throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiExploreMain = null;
    target.mVpExploreMain = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
