/*
 * Shows one equipment item's image, name, price, description and purchase link, loaded by the
 * presenter for the id passed in the intent. When data arrives, the presenter calls showDetail,
 * which fills the views and stores the purchase URL. The buy button first tries the deep-link
 * intent from parseJDIntent and otherwise opens the URL in WebActivity. Until showDetail has run,
 * mPurchaseUrl is null and the buy button does nothing.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.ui.user.WebActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import java.text.DecimalFormat;

public class EquipmentDetailActivity extends BaseActivity<EquipmentDetailContract.IPresenter> implements EquipmentDetailContract.IView {

	private static final String KEY_EQUIPMENT_ID = "EQUIPMENT_ID";

	public static Intent newIntent(String equipmentId) {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), EquipmentDetailActivity.class.getName());
		Bundle bundle = new Bundle();
		bundle.putString(KEY_EQUIPMENT_ID, equipmentId);
		intent.putExtras(bundle);
		return intent;
	}

	@BindView(R.id.iv_good_avatar)
	ImageView mIvGoodAvatar;
	@BindView(R.id.tv_equipment_name)
	TextView mTvEquipmentName;
	@BindView(R.id.tv_equipment_price)
	TextView mTvEquipmentPrice;
	@BindView(R.id.tv_equipment_description)
	TextView mTvEquipmentDescription;
	@BindView(R.id.rv_video)
	RecyclerView mRvVideo;
	@BindView(R.id.ll_video)
	LinearLayout mLlVideo;
	@BindView(R.id.tv_head)
	AutoFitTextView mTvHead;

	/**
	 * Set only in showDetail. The empty check in onClick ignores taps made before loading finishes
	 * or for items without a link.
	 */
	private String mPurchaseUrl;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_equipment_detail;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected EquipmentDetailContract.IPresenter getPresenter() {
		return new EquipmentDetailPresenter(this, getIntent().getStringExtra(KEY_EQUIPMENT_ID));
	}

	@OnClick(R.id.btn_buy)
	public void onClick() {
		if (!TextUtils.isEmpty(mPurchaseUrl)) {
			// The presenter holds its own copy of the same purchase URL, taken from the same data
			// just before showDetail runs.
			Intent jdIntent = mPresenter.parseJDIntent();
			// Fall back to the web page when the JD app cannot handle the link
			if (jdIntent == null || jdIntent.resolveActivity(getPackageManager()) == null) {
				startActivity(WebActivity.getIntent(mPurchaseUrl, ""));
			} else {
				startActivity(jdIntent);
			}
		}
	}

	@Override
	public void showDetail(EquipmentDetail equipmentDetail) {
		mTvHead.setText("商品详情");
		mTvEquipmentName.setText(equipmentDetail.getName());
		ImageLoader.get(this).displayCenterCropImage(equipmentDetail.getImageUrl(), mIvGoodAvatar);
		// The pattern keeps at most one decimal place and drops a trailing zero, so 12.0 shows as
		// ￥12 and 12.36 shows as ￥12.4.
		mTvEquipmentPrice.setText(new DecimalFormat("￥#.#").format(equipmentDetail.getPrice()));
		mTvEquipmentDescription.setText(equipmentDetail.getComment());
		// A null or empty video list hides both the video block and its list.
		if (CollectionUtils.isEmpty(equipmentDetail.getVideoList())) {
			mLlVideo.setVisibility(View.GONE);
			mRvVideo.setVisibility(View.GONE);
		}
		mPurchaseUrl = equipmentDetail.getPurchaseUrl();
	}
}
