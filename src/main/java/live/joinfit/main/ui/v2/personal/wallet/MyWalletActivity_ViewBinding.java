/*
 * Binds MyWalletActivity's header, balance text, more icon and wallet root layout from its window,
 * and sends clicks on the more icon and the recharge text to its onClick. The recharge view has a
 * listener but no field, so only this class holds it. unbind nulls every bound field and removes
 * both listeners, and it throws if it is called a second time.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import live.joinfit.main.R;
import live.joinfit.main.widget.AutoFitTextView;

public class MyWalletActivity_ViewBinding implements Unbinder {
	private MyWalletActivity target;
	
	/**
	 * Holds the more icon so unbind can remove its listener; the next field does the same for the
	 * recharge view.
	 */
	private View view2131296553;
	private View view2131297441;
	
	@UiThread
	public MyWalletActivity_ViewBinding(MyWalletActivity target) {
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
		this.target = target;
		
		View view;
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
		// Looked up once because the icon is both a bound field and a click source.
		view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onClick'");
		target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
		view2131296553 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mLlWalletRoot = Utils.findRequiredViewAsType(source, R.id.ll_wallet_root, "field 'mLlWalletRoot'", LinearLayout.class);
		// Required even though no field keeps it, so binding fails with an exception if the layout
		// lacks this id.
		view = Utils.findRequiredView(source, R.id.tv_wallet_recharge, "method 'onClick'");
		view2131297441 = view;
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
		// target is nulled first, so a repeated unbind throws instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mTvHead = null;
		target.mTvBalance = null;
		target.mIv1 = null;
		target.mLlWalletRoot = null;
		
		view2131296553.setOnClickListener(null);
		view2131296553 = null;
		view2131297441.setOnClickListener(null);
		view2131297441 = null;
	}
}
