/*
 * Finds the message screen's title, message list and input field in the view tree and connects the
 * post button to the activity's onClick. On unbind it clears the fields and the listener. The
 * button view is kept in a field so unbind can remove its listener. A second unbind throws,
 * because the target is already null.
 */
package live.joinfit.main.ui.v2.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  private View view2131297385;

  @UiThread
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    // The lookup message names the method the view is bound to, so a missing post button fails
    // here with that name.
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
    view2131297385 = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // sends the text once.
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
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mRvMessage = null;
    target.mEtMessage = null;

    // Removing the listener drops its reference to the activity. The button field is then set to
    // null.
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
  }
}
