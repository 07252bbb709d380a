/*
 * Connects QueryPayResultActivity's annotated fields and its click handler to views in the layout,
 * and detaches them again. The one-argument constructor uses the activity window's decor view as
 * the search root. The two-argument constructor looks up each required view by id, casts it to the
 * field's type and stores it, then wires the coach-info row to the activity's onClick. unbind may
 * run only once and undoes every assignment.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class QueryPayResultActivity_ViewBinding implements Unbinder {
    private QueryPayResultActivity target;

    /**
     * The coach-info row is kept here so that unbind can remove its click listener.
     */
    private View view2131296646;

    @UiThread
    public QueryPayResultActivity_ViewBinding(QueryPayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QueryPayResultActivity_ViewBinding(final QueryPayResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type. The layout must therefore contain every bound id.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mIvCoachAvatar = Utils.findRequiredViewAsType(source, R.id.iv_coach_avatar, "field 'mIvCoachAvatar'", ImageView.class);
        target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'mTvCoachName'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
        target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coach_info, "method 'onClick'");
        view2131296646 = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap opens one
        // coach homepage rather than two.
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
        QueryPayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mIvCoachAvatar = null;
        target.mTvCoachName = null;
        target.mTvAmount = null;
        target.mTvCreateTime = null;
        target.mTvOrderNo = null;

        view2131296646.setOnClickListener(null);
        view2131296646 = null;
    }
}
