/*
 * Binds DetailActivity's annotated fields to views found by id under a root view, and routes
 * clicks on eight views to its onViewClick. The constructor fills the fields and keeps each
 * clickable view in a field of its own, so that unbind can later clear the activity's fields and
 * detach each listener it set. unbind may run once per instance; a second call throws.
 */
package com.velrinex.main.ui.circle.article;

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

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

/**
 * Header and reply-popup views are not handled here; DetailActivity looks those up itself.
 */
public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binding as cleared.
   */
  private DetailActivity target;

  /**
   * Each of these view fields keeps a clickable view so that unbind can remove its listener.
   */
  private View viewIv1;

  private View viewIvBack;

  private View viewLike;

  private View viewComment;

  private View viewShare;

  private View viewMore;

  private View viewLike2;

  private View viewTvComment;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Without an explicit root, the search starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws, with the quoted field name in the message, so a
    // layout change shows up at bind time.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    // iv_1 is both a field and a click source, and the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClick'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    viewIv1 = view;
    // The debouncing listener drops further clicks until the first is handled and its reset has
    // run on the main thread, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mIvLike2 = Utils.findRequiredViewAsType(source, R.id.iv_like2, "field 'mIvLike2'", ImageView.class);
    target.mTvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'mTvLike2'", TextView.class);
    // From here on, the views only carry a click listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClick'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like2, "method 'onViewClick'");
    viewLike2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClick'");
    viewTvComment = view;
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
    // A second unbind fails instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above catches repeated calls.
    this.target = null;

    target.tvHead = null;
    target.rvComment = null;
    target.ivLike = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.flRoot = null;
    target.mIv1 = null;
    target.mIvLike2 = null;
    target.mTvLike2 = null;

    // Detaching the listeners matters because each anonymous listener holds the activity through
    // target.
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewLike2.setOnClickListener(null);
    viewLike2 = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
  }
}
