/*
 * Connects DetailActivity's bound view fields and its onViewClick handler to views found under a
 * root view, and undoes it in unbind. The one-argument constructor uses the window's decor view as
 * that root. Each click target gets a debouncing listener that forwards to onViewClick, and the
 * view is kept in a field only so unbind can remove that listener. Views inside the article header
 * are not handled here because the activity finds them itself after inflating the header.
 */
package live.joinfit.main.ui.circle.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind to mark the bindings cleared.
   */
  private DetailActivity target;

  /**
   * Click-target views kept only so unbind can detach their listeners.
   */
  private View iv1View;
  private View ivBackView;
  private View llLikeView;
  private View llCommentView;
  private View llShareView;
  private View ivMoreView;
  private View llLike2View;
  private View tvCommentView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Binds against the whole window, so all ids must exist in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast if the id is missing or the view has the wrong type; the quoted text
    // names the field for the error message.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    // iv_1 is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClick'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    iv1View = view;
    // The debouncing listener ignores a rapid repeat click, so one tap triggers at most one
    // onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mIvLike2 = Utils.findRequiredViewAsType(source, R.id.iv_like2, "field 'mIvLike2'", ImageView.class);
    target.mTvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'mTvLike2'", TextView.class);
    // Views bound only for clicks are not stored on the activity; the local field exists just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClick'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like2, "method 'onViewClick'");
    llLike2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer holds these views.
    target.tvHead = null;
    target.rvComment = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.flRoot = null;
    target.mIv1 = null;
    target.mIvLike2 = null;
    target.mTvLike2 = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    iv1View.setOnClickListener(null);
    iv1View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llLike2View.setOnClickListener(null);
    llLike2View = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
