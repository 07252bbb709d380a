/*
 * Binds EquipmentByCategoryActivity's header text, list and back button. The constructor finds
 * each view by id under the given root, and Utils.findRequiredViewAsType throws if a view is
 * missing or of the wrong type. The back button is wired to onBackClick through a debouncing
 * listener. unbind undoes all of this once.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class EquipmentByCategoryActivity_ViewBinding implements Unbinder {
	private EquipmentByCategoryActivity target;

	/**
	 * Kept only so unbind can remove the back button's click listener.
	 */
	private View view2131296561;

	@UiThread
	public EquipmentByCategoryActivity_ViewBinding(EquipmentByCategoryActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EquipmentByCategoryActivity_ViewBinding(final EquipmentByCategoryActivity target, View source) {
		this.target = target;

		View view;
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		target.mRvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'mRvItem'", RecyclerView.class);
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
		EquipmentByCategoryActivity target = this.target;
		// target is nulled right after this check, so a second unbind throws here instead of
		// touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvHead = null;
		target.mRvItem = null;

		view2131296561.setOnClickListener(null);
		view2131296561 = null;
	}
}
