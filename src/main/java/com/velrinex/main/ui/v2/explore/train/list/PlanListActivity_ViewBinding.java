/*
 * Binds PlanListActivity's annotated fields and click handler in the ButterKnife manner. The
 * constructor finds each required view in the source view, casts it and stores it in the
 * activity's field. The three clickable views (iv_1, tv_order, tv_filter) get debouncing listeners
 * that forward to target.onClick. It keeps those three views so that unbind can detach their
 * listeners. unbind clears everything once; a second call throws.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class PlanListActivity_ViewBinding implements Unbinder {
    private PlanListActivity target;
    /**
     * References to the three clickable views, kept only so that unbind can remove their
     * listeners.
     */
    private View ivOneView, tvOrderView, tvFilterView;


    @UiThread
    public PlanListActivity_ViewBinding(PlanListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set, or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanListActivity_ViewBinding(final PlanListActivity target, View source) {
        this.target = target;
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        // The description string names both the field and the method. That way a missing iv_1 is
        // reported for both bindings that depend on it.
        View iv1View = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
        target.mIv1 = Utils.castView(iv1View, R.id.iv_1, "field 'mIv1'", ImageView.class);
        this.ivOneView = iv1View;
        iv1View.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvOrderView = Utils.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
        target.mTvOrder = Utils.castView(tvOrderView, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        this.tvOrderView = tvOrderView;
        tvOrderView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvFilterView = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(tvFilterView, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        this.tvFilterView = tvFilterView;
        tvFilterView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mRvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'mRvPlan'", RecyclerView.class);
        target.mViewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'mViewMask'");
    }

    /**
     * Nulls target before clearing fields, so a repeated call finds null and throws instead of
     * touching the views again. The click listeners are detached and the stored views dropped.
     */
    @CallSuper
    public void unbind() {
        PlanListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvHead = null;
            target.mIv1 = null;
            target.mTvOrder = null;
            target.mTvFilter = null;
            target.mRvPlan = null;
            target.mViewMask = null;
            this.ivOneView.setOnClickListener(null);
            ivOneView = null;
            this.tvOrderView.setOnClickListener(null);
            this.tvOrderView = null;
            this.tvFilterView.setOnClickListener(null);
            this.tvFilterView = null;
        }
    }
}
