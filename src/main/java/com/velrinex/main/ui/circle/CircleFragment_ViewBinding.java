/*
 * Wires CircleFragment to its layout: the constructor finds the indicator and the pager by id and
 * stores them in the fragment's fields, and routes clicks on the add-friend and post buttons to
 * the fragment's onClick. unbind undoes this, clearing those fields and listeners; it may run only
 * once, since a second call finds target null and throws.
 */
package com.velrinex.main.ui.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleFragment_ViewBinding implements Unbinder {
    private CircleFragment target;

    /**
     * Held so unbind can remove the listeners set on these views.
     */
    private View view2131296513;
    private View view2131296521;

    @UiThread
    public CircleFragment_ViewBinding(final CircleFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails when the id is missing or, for typed lookups, the view has
        // another type, and the message names the field or method.
        target.miCircle = Utils.findRequiredViewAsType(source, R.id.mi_circle, "field 'miCircle'", MagicIndicator.class);
        target.vpCircle = Utils.findRequiredViewAsType(source, R.id.vp_circle, "field 'vpCircle'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ib_add_friend, "method 'onClick'");
        view2131296513 = view;
        // Debouncing drops a click that comes right after another, so a double tap opens the
        // screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_post, "method 'onClick'");
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.miCircle = null;
        target.vpCircle = null;

        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
    }
}
