/*
 * Connects EquipmentDetailActivity's seven view fields to views found by id under a root view.
 * Clicks on the buy button go to onClick through a debouncing listener. Each lookup throws, naming
 * the field, if the view is missing or of another type. unbind nulls every field, detaches the
 * listener and may run only once.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrinex.main.R;
import com.velrinex.main.widget.AutoFitTextView;

public class EquipmentDetailActivity_ViewBinding implements Unbinder {
	private EquipmentDetailActivity target;

	/**
	 * Holds the buy button so unbind can remove its click listener.
	 */
	private View view2131296326;

	@UiThread
	public EquipmentDetailActivity_ViewBinding(EquipmentDetailActivity target) {
		// The decor view root means the activity's content view must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public EquipmentDetailActivity_ViewBinding(final EquipmentDetailActivity target, View source) {
		this.target = target;

		View view;
		target.mIvGoodAvatar = Utils.findRequiredViewAsType(source, R.id.iv_good_avatar, "field 'mIvGoodAvatar'", ImageView.class);
		target.mTvEquipmentName = Utils.findRequiredViewAsType(source, R.id.tv_equipment_name, "field 'mTvEquipmentName'", TextView.class);
		target.mTvEquipmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_equipment_price, "field 'mTvEquipmentPrice'", TextView.class);
		target.mTvEquipmentDescription = Utils.findRequiredViewAsType(source, R.id.tv_equipment_description, "field 'mTvEquipmentDescription'", TextView.class);
		target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
		target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
		target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'mTvHead'", AutoFitTextView.class);
		view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
		view2131296326 = view;
		// The debouncing listener drops quick repeat taps, so a double tap is less likely to open
		// the purchase page twice.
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
		EquipmentDetailActivity target = this.target;
		// The first unbind nulls target, so any later call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIvGoodAvatar = null;
		target.mTvEquipmentName = null;
		target.mTvEquipmentPrice = null;
		target.mTvEquipmentDescription = null;
		target.mRvVideo = null;
		target.mLlVideo = null;
		target.mTvHead = null;

		// Removing the listener stops the button from calling into the unbound activity.
		view2131296326.setOnClickListener(null);
		view2131296326 = null;
	}
}
