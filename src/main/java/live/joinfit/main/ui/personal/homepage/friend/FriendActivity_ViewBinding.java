/*
 * Wires FriendActivity's annotated fields and its back-button click. The constructor looks up the
 * title text, the container and the back view under the given root and attaches a listener that
 * calls onClick; unbind releases all of these again. Unbinding a second time throws.
 */
package live.joinfit.main.ui.personal.homepage.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View view2131296561;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Without an explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    // The back view is kept in a field only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
    // DebouncingOnClickListener drops clicks that follow the first one before the next frame, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.mFlContainer = null;

    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
