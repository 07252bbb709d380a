/*
 * Binds RechargeActivity's header, amount field, coin text, payment-channel group and container
 * layout from its window, and sends recharge button clicks to the activity's no-argument onClick.
 * The button has no field, so this class keeps its view for unbind. unbind nulls every bound field
 * and removes the button's listener, and it throws if it is called a second time.
 */
package live.joinfit.main.ui.v2.personal.wallet;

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

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class RechargeActivity_ViewBinding implements Unbinder {
	private RechargeActivity target;
	
	/**
	 * Held only so unbind can remove the recharge button's listener.
	 */
	private View view2131296341;
	
	@UiThread
	public RechargeActivity_ViewBinding(RechargeActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
		this.target = target;
		
		View view;
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		target.mEtRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'mEtRechargeMoney'", EditText.class);
		target.mTvRechargeCoin = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coin, "field 'mTvRechargeCoin'", TextView.class);
		target.mRgRechargeWay = Utils.findRequiredViewAsType(source, R.id.rg_recharge_way, "field 'mRgRechargeWay'", RadioGroup.class);
		target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
		// The lookup throws if the layout has no recharge button, even though no field needs that
		// view.
		view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
		view2131296341 = view;
		// Debounced, so rapid repeated taps reach onClick at most once per frame.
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
		RechargeActivity target = this.target;
		// Nulling target before clearing the fields makes a repeated unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTvHead = null;
		target.mEtRechargeMoney = null;
		target.mTvRechargeCoin = null;
		target.mRgRechargeWay = null;
		target.mLlContainer = null;
		
		view2131296341.setOnClickListener(null);
		view2131296341 = null;
	}
}
