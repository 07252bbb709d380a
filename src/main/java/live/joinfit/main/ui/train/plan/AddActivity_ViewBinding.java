/*
 * Binds AddActivity's annotated view fields, routes clicks on three views to its onClick, and
 * reverses all of this in unbind. The lookup helpers fail, using the given description, when a
 * required view is missing or has the wrong type. Each click listener is debounced. Each clicked
 * view is kept so that unbind can remove its listener.
 */
package live.joinfit.main.ui.train.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class AddActivity_ViewBinding implements Unbinder {
    private AddActivity target;

    private View btnNextClickView;
    private View tvRightClickView;
    private View ivBackClickView;

    @UiThread
    public AddActivity_ViewBinding(AddActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddActivity_ViewBinding(final AddActivity target, View source) {
        this.target = target;

        View view;
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
        target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // A single lookup serves both the field and the listener, so the description names both
        // uses for error messages.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back gets a listener but has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackClickView = view;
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
        AddActivity target = this.target;
        // unbind may run only once, because a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target and the fields means the binding no longer holds the activity or its
        // views.
        this.target = null;

        target.tvHead = null;
        target.rvPlan = null;
        target.rlToolbar = null;
        target.btnNext = null;
        target.tvRight = null;

        btnNextClickView.setOnClickListener(null);
        btnNextClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
