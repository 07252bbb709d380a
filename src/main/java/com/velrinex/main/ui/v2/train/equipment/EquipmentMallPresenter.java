/*
 * Presenter for the equipment mall screen: start fires three independent repository requests (mall
 * banner, equipment type tags, recommended equipment) and hands each result to the view when it
 * succeeds. Recommended equipment is paged through mPageNumber, which advances only after a page
 * loads.
 */
package com.velrinex.main.ui.v2.train.equipment;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.equipment.EquipmentList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class EquipmentMallPresenter extends BasePresenter<EquipmentMallContract.IView>
        implements EquipmentMallContract.IPresenter {

    /**
     * Next page to request, starting at 1; a failed load leaves it unchanged, so the same page is
     * requested again.
     */
    private int mPageNumber = 1;

    EquipmentMallPresenter(EquipmentMallContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getBanner();
        getEquipmentCategories();
        getRecommendEquipments();
    }

    @Override
    public void getBanner() {
        mRepo.getExploreBanner(BannerType.MALL, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner data) {
                mView.showBanner(data.getBanner());
            }
        });
    }

    @Override
    public void getEquipmentCategories() {
        mRepo.getCommonTag("equipment_type", "0", new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList data) {
                mView.showEquipmentCategories(data.getTagList());
            }
        });
    }

    @Override
    public void getRecommendEquipments() {
        mRepo.getEquipments("", mPageNumber, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed(EquipmentList data) {
                // Passes the page just loaded, then advances: the first success shows page 1 and
                // sets the counter to 2. Calls made before a response arrives all request the same
                // page.
                mView.showRecommendEquipments(data.getEquipmentList(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }
}
