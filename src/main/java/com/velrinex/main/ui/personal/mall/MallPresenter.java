/*
 * Loads mall data when started and splits the single response into banner items, exchange grid
 * items and the point total for the view.
 */
package com.velrinex.main.ui.personal.mall;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

class MallPresenter extends BasePresenter<MallContract.IView> implements MallContract.IPresenter {

    MallPresenter(MallContract.IView view) {
        super(view);
    }

    @Override
    public void getCommodityList() {
        mRepo.getCommodityList(new AbsDataLoadAdapter<CommodityList>() {
            @Override
            public void onLoadSucceed(CommodityList entity) {
                // A list that CollectionUtils reports empty skips its view call and leaves that
                // part of the screen unchanged; the point total is shown on every success.
                if(!CollectionUtils.isEmpty(entity.getRecommendCommodities()))
                    mView.showBanner(entity.getRecommendCommodities());
                if(!CollectionUtils.isEmpty(entity.getExchangeCommodities()))
                    mView.showCommodityList(entity.getExchangeCommodities());
                mView.showMyPoint(entity.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        getCommodityList();
    }
}
