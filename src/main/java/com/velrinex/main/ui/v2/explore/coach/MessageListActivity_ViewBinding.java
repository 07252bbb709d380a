/*
 * Wires the message list activity to its layout. Three views are looked up by id into the
 * activity's fields, and clicks on the post button are routed to the activity's onClick. The
 * button is kept in tvPostView so unbind can detach its listener. DebouncingOnClickListener
 * ignores a click that follows another too quickly, so a quick double tap triggers one post.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    private View tvPostView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
        target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
        View view;
        // findRequiredView throws if the layout has no post button.
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
        tvPostView = view;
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
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mRvMessage = null;
        target.mEtMessage = null;

        // Removing the listener drops the reference it holds to the activity.
        tvPostView.setOnClickListener(null);
        tvPostView = null;
    }
}
