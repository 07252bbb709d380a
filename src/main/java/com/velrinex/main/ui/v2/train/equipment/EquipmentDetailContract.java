/*
 * Defines the detail screen's contract: the presenter loads one item and builds an optional
 * deep-link intent, and the view receives the loaded item.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.content.Intent;

import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface EquipmentDetailContract {

	interface IPresenter extends IMVPPresenter {

		void getDetail();

		Intent parseJDIntent();
	}

	interface IView extends IMVPView {

		void showDetail(EquipmentDetail equipmentDetail);
	}
}
