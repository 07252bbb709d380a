/*
 * Binds EquipmentMallActivity's fragment container and header text by id under a root view, and
 * sends back-button clicks to onBackClick through a debouncing listener. unbind clears those
 * fields and the listener, and throws if called twice.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class EquipmentMallActivity_ViewBinding implements Unbinder {
	private EquipmentMallActivity target;

	/**
	 * Back button reference, kept so unbind can detach its listener.
	 */
	private View view2131296561;

	@UiThread
	public EquipmentMallActivity_ViewBinding(EquipmentMallActivity target) {
		// Looks views up under the window's decor view, so the content view must be set first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EquipmentMallActivity_ViewBinding(final EquipmentMallActivity target, View source) {
		this.target = target;

		View view;
		target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
		view2131296561 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		EquipmentMallActivity target = this.target;
		// target is nulled right after this check, so a repeated unbind fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFlContainer = null;
		target.mTvHead = null;

		view2131296561.setOnClickListener(null);
		view2131296561 = null;
	}
}
