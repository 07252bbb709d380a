/*
 * Binds MapPickerActivity's header title, confirm button and map view from a root view, and routes
 * confirm clicks to onClick through a debouncing listener. unbind clears those references and the
 * click listener again.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class MapPickerActivity_ViewBinding implements Unbinder {
    private MapPickerActivity target;

    private View view2131297411;

    @UiThread
    public MapPickerActivity_ViewBinding(MapPickerActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapPickerActivity_ViewBinding(final MapPickerActivity target, View source) {
        this.target = target;

        View view;
        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        // Throws if no view has this id; the description string names the field and the method in
        // that error.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view2131297411 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap on confirm calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapPickerActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mTvRight = null;
        target.mMap = null;

        // The listener captures target, so it is removed to drop the view's reference to the
        // activity.
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
    }
}
