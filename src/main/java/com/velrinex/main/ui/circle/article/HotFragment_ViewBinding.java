/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * given root, and clears them again on unbind.
 */
package com.velrinex.main.ui.circle.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class HotFragment_ViewBinding implements Unbinder {
    private HotFragment target;

    @UiThread
    public HotFragment_ViewBinding(HotFragment target, View source) {
        this.target = target;

        // Fails if the id is absent or the view has another type, rather than leaving the field
        // null.
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.srlHot = Utils.findRequiredViewAsType(source, R.id.srl_hot, "field 'srlHot'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotFragment target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHot = null;
        target.srlHot = null;
    }
}
