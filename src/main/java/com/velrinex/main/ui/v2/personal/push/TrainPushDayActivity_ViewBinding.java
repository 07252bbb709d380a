/*
 * Binds TrainPushDayActivity's annotated fields and click handler to views found under a root
 * view, and reverses the binding in unbind. The constructor looks up the title, the right-hand
 * text and the list as required views. The right-hand text and the back icon both forward clicks
 * to the activity's onClick through DebouncingOnClickListener. Both clickable views are kept so
 * unbind can detach their listeners. unbind clears the target before anything else, so a second
 * call throws.
 */
package com.velrinex.main.ui.v2.personal.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class TrainPushDayActivity_ViewBinding implements Unbinder {
    private TrainPushDayActivity target;

    private View tvRightView;
    private View ivBackView;

    @UiThread
    public TrainPushDayActivity_ViewBinding(TrainPushDayActivity activity) {
        // The search for views starts at the window's decor view, which covers the activity's
        // whole layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TrainPushDayActivity_ViewBinding(final TrainPushDayActivity target, View source) {
        this.target = target;

        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        // A single lookup serves both the field and the click handler. The description string
        // names both so a missing view can be reported clearly.
        View view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
        // The back icon is only wired for clicks. It is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainPushDayActivity target = this.target;
        // A null target means unbind already ran; repeating it is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mTvRight = null;
        target.mRvItem = null;

        // Listeners are removed so the views no longer call into the activity after unbinding.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
