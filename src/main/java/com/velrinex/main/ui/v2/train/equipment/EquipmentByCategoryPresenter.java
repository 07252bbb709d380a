/*
 * Loads one category's equipment in pages of 20. It keeps the next page number as state and
 * reports each loaded page to the view along with the total page count.
 */
package com.velrinex.main.ui.v2.train.equipment;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.equipment.EquipmentList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class EquipmentByCategoryPresenter extends BasePresenter<EquipmentByCategoryContract.IView> implements EquipmentByCategoryContract.IPresenter {

	private String mCategoryId;

	private int mPageNumber = 1;

	EquipmentByCategoryPresenter(EquipmentByCategoryContract.IView view, String categoryId) {
		super(view);
		mCategoryId = categoryId;
	}

	@Override
	public void start() {
		getEquipments();
	}

	@Override
	public void getEquipments() {
		mRepo.getEquipments(mCategoryId, mPageNumber, 20, new AbsDataLoadAdapter<EquipmentList>() {
			@Override
			public void onLoadSucceed(EquipmentList data) {
				mView.showEquipments(data.getEquipmentList(), mPageNumber, data.getPages().getTotalPages());
				// Runs only on success, after the view has received the current number. A failed
				// request therefore retries the same page; for example, the first call shows page
				// 1 and then moves the counter to 2.
				mPageNumber++;
			}
		});
	}
}
