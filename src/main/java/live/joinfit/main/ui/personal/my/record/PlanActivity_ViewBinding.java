/*
 * Wires PlanActivity to its layout. It finds the header text, tab bar and pager by id and stores
 * them in the activity's fields. It also puts a click listener on the back icon that calls the
 * activity's onClick. unbind undoes each of these steps, and it can run once only.
 */
package live.joinfit.main.ui.personal.my.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class PlanActivity_ViewBinding implements Unbinder {
    private PlanActivity target;

    /**
     * Kept so unbind can remove the listener it installed.
     */
    private View ivBack;

    @UiThread
    public PlanActivity_ViewBinding(PlanActivity target) {
        // For an activity, the window's decor view is the root searched for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlanActivity_ViewBinding(final PlanActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type.
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AutoFitTextView.class);
        target.tlPlan = Utils.findRequiredViewAsType(source, R.id.tl_plan, "field 'tlPlan'", TabLayout.class);
        target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_plan, "field 'vpPlan'", ViewPager.class);

        // Only the view is needed here, not an activity field. The string names the bound method
        // in the error if iv_back is missing.
        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // The debouncing listener ignores taps that arrive right after a previous one, so a quick
        // double tap calls finish once.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;
        target.tlPlan = null;
        target.vpPlan = null;

        // Removing the listener also drops its hold on the activity, which the anonymous class
        // captured as target.
        ivBack.setOnClickListener(null);
        ivBack = null;
    }
}
