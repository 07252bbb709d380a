/*
 * Pairs the category list screen with its presenter: the view asks for each page with
 * getEquipments, and the presenter answers through showEquipments.
 */
package com.velrinex.main.ui.v2.train.equipment;

import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface EquipmentByCategoryContract {

	interface IPresenter extends IMVPPresenter {
		void getEquipments();
	}

	interface IView extends IMVPView {
		void showEquipments(List<EquipmentDetail> equipments, int pageNumber, int totalPages);
	}
}
