/*
 * Finds the article fragment's list and swipe-refresh views in the given view and assigns them;
 * unbind clears both. The lookups are required, so a missing id or wrong type fails at bind time.
 */
package com.velrinex.main.ui.explore.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class ArticleFragment_ViewBinding implements Unbinder {
  private ArticleFragment target;

  @UiThread
  public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvArticle'", RecyclerView.class);
    target.mSrlItem = Utils.findRequiredViewAsType(source, R.id.srl_item, "field 'mSrlItem'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.mSrlItem = null;
  }
}
