/*
 * Hosts EquipmentMallFragment below a fixed header with a back button. It has no presenter of its
 * own, so getPresenter returns null and all data loading happens in the fragment.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;

public class EquipmentMallActivity extends BaseActivity {

	public static Intent newIntent() {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), EquipmentMallActivity.class.getName());
		return intent;
	}

	@BindView(R.id.fl_container)
	FrameLayout mFlContainer;
	@BindView(R.id.tv_head)
	AutoFitTextView mTvHead;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_train_v2_equipment_mall;
	}

	@Override
	protected void initView() {
		mTvHead.setText("器械商城");
		// commitAllowingStateLoss lets the commit go through even after the activity's state has
		// been saved, in which case the transaction may not survive a restore.
		getSupportFragmentManager().beginTransaction().add(mFlContainer.getId(), EquipmentMallFragment.newInstance()).commitAllowingStateLoss();
	}

	@OnClick(R.id.iv_back)
	public void onBackClick() {
		finish();
	}

	@Override
	protected IMVPPresenter getPresenter() {
		return null;
	}
}
