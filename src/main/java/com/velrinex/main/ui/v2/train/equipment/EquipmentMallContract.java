/*
 * Lists what the mall screen loads: categories, a paged list of recommended equipment and a
 * banner. Each presenter getter has a matching view method that receives its result.
 */
package com.velrinex.main.ui.v2.train.equipment;

import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface EquipmentMallContract {

	interface IPresenter extends IMVPPresenter {

		void getEquipmentCategories();

		void getRecommendEquipments();

		void getBanner();
	}

	interface IView extends IMVPView {

		void showEquipmentCategories(List<TagList.TagBean> categories);

		/**
		 * Carries the page number and page count with the items, in the same shape as the category
		 * screen's showEquipments.
		 */
		void showRecommendEquipments(List<EquipmentDetail> equipments, int pageNumber, int totalPages);

		void showBanner(List<ExploreBanner.BannerBean> banners);
	}
}
