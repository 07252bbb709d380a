/*
 * Binds MyWalletActivity's annotated fields and click handler to views under a root view, and
 * reverses the binding in unbind. The constructor looks up the title, balance text, more icon and
 * wallet root layout as required views, failing if one is missing or of the wrong type. The more
 * icon and the recharge text both forward clicks to the activity's onClick through
 * DebouncingOnClickListener. Both clickable views are kept so unbind can detach their listeners.
 * unbind nulls the target before anything else, so a second call is rejected.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    private View ivOneView;
    private View walletRechargeView;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity activity) {
        // The search for views starts at the window's decor view, which covers the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        // A single lookup provides both the mIv1 field and the click wiring. The description
        // string names both for the missing-view error.
        View view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
        target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
        ivOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlWalletRoot = Utils.findRequiredViewAsType(source, R.id.ll_wallet_root, "field 'mLlWalletRoot'", LinearLayout.class);
        // The recharge text is wired for clicks only and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_wallet_recharge, "method 'onClick'");
        walletRechargeView = view;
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
        MyWalletActivity target = this.target;
        // A null target means unbind already ran; repeating it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHead = null;
        target.mTvBalance = null;
        target.mIv1 = null;
        target.mLlWalletRoot = null;

        // Listeners are detached so the views stop calling into the activity once it is unbound.
        ivOneView.setOnClickListener(null);
        ivOneView = null;
        walletRechargeView.setOnClickListener(null);
        walletRechargeView = null;
    }
}
