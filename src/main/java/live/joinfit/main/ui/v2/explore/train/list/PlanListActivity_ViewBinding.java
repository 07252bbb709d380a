/*
 * Connects PlanListActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * activity. The three clickable views are also kept here, so that unbind can detach their
 * listeners. unbind clears the activity's fields and listeners, and may run only once per binding.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PlanListActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which also marks the binding as cleared.
     */
    private PlanListActivity target;

    /**
     * Kept only so unbind can remove the click listener from these views after the activity's
     * fields are cleared.
     */
    private View viewIv1;
    private View viewTvOrder;
    private View viewTvFilter;

    /**
     * Binds against the window's decor view, so every id is looked up in the activity's whole
     * layout.
     */
    @UiThread
    public PlanListActivity_ViewBinding(PlanListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
     * field or method in that error.
     */
    @UiThread
    public PlanListActivity_ViewBinding(PlanListActivity target, View source) {
        this.target = target;

        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
        target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
        viewIv1 = view;
        // The debouncing listener ignores repeat clicks while one is still being handled, then
        // forwards to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
        target.mTvOrder = Utils.castView(view, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewTvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
        // Kept as a plain View with no cast, since the activity only toggles its visibility.
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
    }

    /**
     * A second call throws, because target is already null; otherwise the fields are nulled first
     * and the listeners are detached after.
     */
    @Override
    @CallSuper
    public void unbind() {
        PlanListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mIv1 = null;
        target.mTvOrder = null;
        target.mTvFilter = null;
        target.mRvPlan = null;
        target.mViewMask = null;

        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
