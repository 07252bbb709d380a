/*
 * Binds DetailActivity's views and click handlers to its layout, and releases them again. The
 * constructor looks up seven views by id and stores them in the activity's fields. It then finds
 * four clickable views (back, share, collect and like) and sends each click to the activity's
 * single onClick(View), which tells them apart by the view passed in. Each clickable view is also
 * kept in its own field so that unbind can remove its listener later. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.velrinex.main.ui.explore.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View view2131296561;

  private View view2131296696;

  private View view2131296649;

  private View view2131296668;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type, instead of leaving the field null.
    target.ivArticlePic = Utils.findRequiredViewAsType(source, R.id.iv_article_pic, "field 'ivArticlePic'", ImageView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleInfo = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'tvArticleInfo'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.wvArticleContent = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'wvArticleContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // The debouncing listener keeps a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    DetailActivity target = this.target;
    // A second unbind throws here. Clearing target first marks the binding as spent before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArticlePic = null;
    target.tvArticleTitle = null;
    target.tvArticleInfo = null;
    target.tvHead = null;
    target.ivCollect = null;
    target.ivLike = null;
    target.wvArticleContent = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
  }
}
