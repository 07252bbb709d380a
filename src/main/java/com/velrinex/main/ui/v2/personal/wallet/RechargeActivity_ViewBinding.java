/*
 * Binds RechargeActivity's annotated fields and its recharge click handler to views under a root
 * view, and reverses the binding in unbind. The constructor looks up the title, amount input, coin
 * text, payment-method group and container as required views, failing if one is missing or of the
 * wrong type. The recharge button forwards clicks through DebouncingOnClickListener to the
 * activity's no-argument onClick. The button view is kept so unbind can detach its listener.
 * unbind nulls the target before anything else, so a second call throws instead of running twice.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View btnRechargeView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity activity) {
        // The search for views starts at the window's decor view, which covers the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mEtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'", EditText.class);
        target.mTvRechargeCoin = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coin, "field 'mTvRechargeCoin'", TextView.class);
        target.mRgRechargeWay = Utils.findRequiredViewAsType(source, R.id.rg_recharge_way, "field 'mRgRechargeWay'", RadioGroup.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
        // The button is wired for clicks only; the activity has no field for it.
        View view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
        btnRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // argument.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // A null target means the bindings were already cleared, and calling unbind again is
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mEtRechargeMoney = null;
        target.mTvRechargeCoin = null;
        target.mRgRechargeWay = null;
        target.mLlContainer = null;

        // The listener is removed so the button no longer calls into the activity after unbinding.
        btnRechargeView.setOnClickListener(null);
        btnRechargeView = null;
    }
}
