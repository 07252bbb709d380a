/*
 * Binds SearchActivity's three view fields and its two click targets, back and clear-history, in
 * the ButterKnife manner. Required views are found under the source view, cast and assigned to the
 * activity. The two clickable views get debouncing listeners that forward to target.onClick. They
 * are kept in fields so that unbind can detach them. unbind works once; a second call throws.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Held only for unbind, because these two views have click bindings but no activity field.
     */
    private View ivBackView, tvClearHistoryView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
        target.mLlHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_history_title, "field 'mLlHistoryTitle'", LinearLayout.class);
        // The description names only the method, since iv_back has no field on the activity. A
        // missing view is reported as the onClick binding.
        View iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        this.ivBackView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_clear_history = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
        this.tvClearHistoryView = tv_clear_history;
        tv_clear_history.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }


    /**
     * Clears target first, so a repeated call throws. Then it nulls the activity fields and
     * detaches both click listeners.
     */
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEtSearch = null;
            target.mRvItem = null;
            target.mLlHistoryTitle = null;
            this.ivBackView.setOnClickListener(null);
            ivBackView = null;
            this.tvClearHistoryView.setOnClickListener(null);
            tvClearHistoryView = null;
        }
    }
}
