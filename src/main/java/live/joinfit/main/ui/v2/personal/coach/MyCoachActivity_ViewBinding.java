/*
 * Looks up MyCoachActivity's header title and fragment container in a root view and assigns them
 * to the activity's fields. unbind sets them back to null and can run only once per binding.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class MyCoachActivity_ViewBinding implements Unbinder {
    private MyCoachActivity target;

    @UiThread
    public MyCoachActivity_ViewBinding(MyCoachActivity target) {
        // Binds against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCoachActivity_ViewBinding(MyCoachActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and names the field
        // in the message.
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCoachActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mFlContainer = null;
    }
}
