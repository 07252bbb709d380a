/*
 * Fetches one equipment item by id and keeps its purchase URL. When that URL contains a product
 * number, it is turned into a VIEW intent for a deep link. parseJDIntent returns null until
 * getDetail has succeeded.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class EquipmentDetailPresenter extends BasePresenter<EquipmentDetailContract.IView> implements EquipmentDetailContract.IPresenter {

	/**
	 * Captures the digits that follow a slash and come before "html". For example, a URL
	 * containing /100012345.html yields 100012345.
	 */
	private static final Pattern JD_PATTERN = Pattern.compile("/(\\d+).html");

	private String mEquipmentId;

	private String mJDUrl;

	EquipmentDetailPresenter(EquipmentDetailContract.IView view, String equipmentId) {
		super(view);
		mEquipmentId = equipmentId;
	}

	@Override
	public void start() {
		getDetail();
	}

	@Override
	public void getDetail() {
		mRepo.getEquipmentDetail(mEquipmentId, new AbsDataLoadAdapter<EquipmentDetail>() {
			@Override
			public void onLoadSucceed(EquipmentDetail data) {
				mJDUrl = data.getPurchaseUrl();
				mView.showDetail(data);
			}
		});
	}

	@Override
	public Intent parseJDIntent() {
		if (TextUtils.isEmpty(mJDUrl)) {
			return null;
		}
		// find takes the first match anywhere in the URL. With no match, null is returned and the
		// activity falls back to the web page.
		Matcher m = JD_PATTERN.matcher(mJDUrl);
		if (m.find()) {
			Intent intent = new Intent();
			// Only the captured digits change; the rest of the link is a fixed template.
			String url = "openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22"
					+ m.group(1)
					+ "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D";
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			return intent;
		} else {
			return null;
		}
	}
}
