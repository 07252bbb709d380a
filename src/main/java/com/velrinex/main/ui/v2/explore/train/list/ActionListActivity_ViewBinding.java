/*
 * Binds the views of ActionListActivity with ButterKnife. It looks up each annotated view by id
 * and stores it in the activity's field. It also wires the three clickable views to the activity's
 * single onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may be called only once per binding.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class ActionListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and set to null afterwards to mark the binding as cleared.
     */
    private ActionListActivity target;

    /**
     * These references are kept only so that unbind can detach the click listeners.
     */
    private View viewIv1;
    private View viewTvOrder;
    private View viewTvFilter;

    @UiThread
    public ActionListActivity_ViewBinding(ActionListActivity target) {
        // The activity form searches from the window's decor view, so the layout must already be
        // set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionListActivity_ViewBinding(final ActionListActivity target, View view) {
        this.target = target;

        // The findRequired methods throw when an id is absent, and the text names the field so the
        // message points at the missing view.
        target.mTvHead = Utils.findRequiredViewAsType(view, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        View iv1 = Utils.findRequiredView(view, R.id.iv_1, "field 'mIv1' and method 'onClick'");
        target.mIv1 = Utils.castView(iv1, R.id.iv_1, "field 'mIv1'", ImageView.class);
        viewIv1 = iv1;
        // Every click is routed to the same onClick, which tells the views apart by id.
        iv1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvOrder = Utils.findRequiredView(view, R.id.tv_order, "field 'mTvOrder' and method 'onClick'");
        target.mTvOrder = Utils.castView(tvOrder, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        viewTvOrder = tvOrder;
        tvOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvFilter = Utils.findRequiredView(view, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(tvFilter, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        viewTvFilter = tvFilter;
        tvFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlToolBar = Utils.findRequiredViewAsType(view, R.id.ll_tool_bar, "field 'mLlToolBar'", LinearLayout.class);
        target.mRvAction = Utils.findRequiredViewAsType(view, R.id.rv_action, "field 'mRvAction'", RecyclerView.class);
        // The mask is stored as a plain View because the activity only changes its visibility.
        target.mViewMask = Utils.findRequiredView(view, R.id.view_mask, "field 'mViewMask'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionListActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mIv1 = null;
        target.mTvOrder = null;
        target.mTvFilter = null;
        target.mLlToolBar = null;
        target.mRvAction = null;
        target.mViewMask = null;

        // Detaching the listeners keeps late clicks from reaching an activity whose fields are
        // already null.
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvFilter.setOnClickListener(null);
        viewTvFilter = null;
    }
}
