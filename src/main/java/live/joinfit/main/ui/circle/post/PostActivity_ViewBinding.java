/*
 * Connects PostActivity to its layout. It finds each view, checks its type and assigns it to the
 * activity's fields. Clicks on the back, post and location views all go to the single
 * onClick(View), which switches on the view id. Each clickable view is also kept here so that
 * unbind can detach its listener after clearing the fields, and a second unbind throws.
 */
package live.joinfit.main.ui.circle.post;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.PhotoLayout;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  private View ivBackView;

  private View tvRightView;

  private View tvLocationView;

  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    // With no root view given, the activity window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so a missing view and a view of the wrong type fail
    // with separate messages naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so that onClick can choose its branch by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field and photo layout are bound with no click handlers.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.plContent = Utils.findRequiredViewAsType(source, R.id.pl_content, "field 'plContent'", PhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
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
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.etContent = null;
    target.plContent = null;
    target.tvLocation = null;

    // Each listener is removed before its reference is dropped, so the views no longer point to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
