/*
 * Looks up the article screen's views in a root view, stores seven of them in the activity's
 * fields, and wires four clickable views (back, share, collect, like) to the activity's single
 * onClick method. The constructor fills the fields and keeps each clickable view in a field of its
 * own so that unbind can later detach its listener. unbind may run only once: it nulls the
 * activity's view fields, removes the four listeners and clears the stored references, and a
 * second call throws.
 */
package live.joinfit.main.ui.explore.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DetailActivity target;

  /**
   * Back button, kept only so unbind can remove its click listener.
   */
  private View view2131296561;

  private View view2131296696;

  private View view2131296649;

  private View view2131296668;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the root or the view has the wrong type, and
    // the quoted text names the field in the message.
    target.ivArticlePic = Utils.findRequiredViewAsType(source, R.id.iv_article_pic, "field 'ivArticlePic'", ImageView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvArticleInfo = Utils.findRequiredViewAsType(source, R.id.tv_article_info, "field 'tvArticleInfo'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.wvArticleContent = Utils.findRequiredViewAsType(source, R.id.wv_article_content, "field 'wvArticleContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap on back reaches onClick once.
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
    // A second unbind finds target already null and fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArticlePic = null;
    target.tvArticleTitle = null;
    target.tvArticleInfo = null;
    target.tvHead = null;
    target.ivCollect = null;
    target.ivLike = null;
    target.wvArticleContent = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which capture the activity.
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
