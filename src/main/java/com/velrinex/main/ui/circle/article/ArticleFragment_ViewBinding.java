/*
 * Binds the fragment's article list and its swipe-refresh container to their layout views, and
 * clears them on unbind; the header views are looked up by hand in the fragment instead.
 */
package com.velrinex.main.ui.circle.article;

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

    // Throws if a view id is missing or has a different type, so layout changes fail when the view
    // is bound rather than on later use.
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.srlArticle = Utils.findRequiredViewAsType(source, R.id.srl_article, "field 'srlArticle'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.srlArticle = null;
  }
}
