/*
 * Attaches QueryPaymentActivity's annotated view fields to its layout and clears them on unbind.
 * Unlike the result screen, it wires no click handlers. The one-argument constructor searches from
 * the activity window's decor view.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class QueryPaymentActivity_ViewBinding implements Unbinder {
    private QueryPaymentActivity target;

    @UiThread
    public QueryPaymentActivity_ViewBinding(QueryPaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryPaymentActivity_ViewBinding(QueryPaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view has a different type, so the layout
        // must provide all six ids.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mIvCoachAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coach_avatar, "field 'mIvCoachAvatar'", ImageView.class);
        target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        // mLlContainer is later passed to the password popup's constructor.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QueryPaymentActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mIvCoachAvatar = null;
        target.mTvCoachName = null;
        target.mTvAmount = null;
        target.mTvBalance = null;
        target.mLlContainer = null;
    }
}
