/*
 * Binds PostActivity's back button, post button, text box, photo layout and location label from a
 * source view. Clicks on the three clickable views are routed to the activity's single
 * onClick(View), which switches on the view id, and each goes through a debouncing listener. Those
 * three views are kept in fields so unbind can remove their listeners. unbind also nulls the
 * activity's view fields and throws IllegalStateException if the bindings were already cleared.
 */
package com.velrinex.main.ui.circle.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.PhotoLayout;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  private View view2131296561;

  private View view2131297411;

  private View view2131297323;

  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    // Defaults the source to the window's decor view, so ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // The view found once is both cast into the field and given the click listener, so each
    // clickable id is looked up a single time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's onClick can tell the three buttons apart by
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.plContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'plContent'", PhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131297323 = view;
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
    PostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind stop at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.etContent = null;
    target.plContent = null;
    target.tvLocation = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
