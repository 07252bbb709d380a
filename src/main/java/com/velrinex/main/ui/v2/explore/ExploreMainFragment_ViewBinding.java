/*
 * Binds ExploreMainFragment's tab indicator and ViewPager fields from the inflated view. It routes
 * taps on the search icon to onSearchClick. unbind clears the fields and the listener, and throws
 * if called twice.
 */
package com.velrinex.main.ui.v2.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExploreMainFragment_ViewBinding implements Unbinder {
  private ExploreMainFragment target;

  /**
   * Search icon view, held so unbind can remove its listener.
   */
  private View view2131296579;

  @UiThread
  public ExploreMainFragment_ViewBinding(final ExploreMainFragment target, View source) {
    this.target = target;

    View view;
    target.mMiExploreMain = Utils.findRequiredViewAsType(source, R.id.mi_explore_main, "field 'mMiExploreMain'", MagicIndicator.class);
    target.mVpExploreMain = Utils.findRequiredViewAsType(source, R.id.vp_explore_main, "field 'mVpExploreMain'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_explore_main_search, "method 'onSearchClick'");
    view2131296579 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a rapid double tap calls onSearchClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes the check above throw on a repeated unbind.
    this.target = null;

    target.mMiExploreMain = null;
    target.mVpExploreMain = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
