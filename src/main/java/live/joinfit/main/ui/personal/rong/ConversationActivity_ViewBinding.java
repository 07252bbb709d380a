/*
 * Wires the chat screen's fields and click handlers to views found under the window's decor view,
 * and undoes that wiring in unbind. Each required lookup fails if its id is missing from the
 * layout. Both click listeners are debounced, so rapid repeat taps are dropped. The two view
 * fields keep the clickable views so unbind can detach their listeners after the activity's own
 * fields are nulled.
 */
package live.joinfit.main.ui.personal.rong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rong.imkit.RongExtension;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Holds the query-count row so unbind can clear its click listener.
   */
  private View view2131296688;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131296561;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'tvHead'", AutoFitTextView.class);
    target.mRcExtension = Utils.findRequiredViewAsType(source, R.id.rc_extension, "field 'mRcExtension'", RongExtension.class);
    target.mTvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'mTvBuyCount'", TextView.class);
    target.mTvQueryCount = Utils.findRequiredViewAsType(source, R.id.tv_query_count, "field 'mTvQueryCount'", TextView.class);
    // Looked up once and then cast, because the same view is both stored in a field and given a
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_query_count, "field 'mLlQueryCount' and method 'onViewClick'");
    target.mLlQueryCount = Utils.castView(view, R.id.ll_query_count, "field 'mLlQueryCount'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    target.mMask = Utils.findRequiredView(source, R.id.mask, "field 'mMask'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296561 = view;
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
    ConversationActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.mRcExtension = null;
    target.mTvBuyCount = null;
    target.mTvQueryCount = null;
    target.mLlQueryCount = null;
    target.mMask = null;

    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
