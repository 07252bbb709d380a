/*
 * Binds ConversationListActivity's header text view and its back-button click, and releases both
 * in unbind, which may run only once.
 */
package com.velrinex.main.ui.personal.rong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class ConversationListActivity_ViewBinding implements Unbinder {
    private ConversationListActivity target;

    private View view2131296561;

    @UiThread
    public ConversationListActivity_ViewBinding(ConversationListActivity target) {
        // The decor view is the lookup root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversationListActivity_ViewBinding(final ConversationListActivity target, View source) {
        this.target = target;

        View view;
        // Fails at once if the header view is missing or is not an AutoFitTextView.
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296561 = view;
        // The debouncing listener makes a quick double tap call onClick only once, so finish is
        // not requested twice.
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
        ConversationListActivity target = this.target;
        // A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;

        view2131296561.setOnClickListener(null);
        view2131296561 = null;
    }
}
