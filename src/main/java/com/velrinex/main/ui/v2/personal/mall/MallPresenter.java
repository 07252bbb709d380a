/*
 * Loads the commodity list when started and splits the one response into the banner, the grid and
 * the point total for the view.
 */
package com.velrinex.main.ui.v2.personal.mall;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

class MallPresenter extends BasePresenter<MallContract.IView>
        implements MallContract.IPresenter {

    MallPresenter(MallContract.IView view) {
        super(view);
    }

    @Override
    public void getCommodityList() {
        mRepo.getCommodityList(new AbsDataLoadAdapter<CommodityList>() {
            @Override
            public void onLoadSucceed(CommodityList data) {
                // An empty recommended list skips the banner call, so the banner keeps whatever it
                // showed before.
                if (!CollectionUtils.isEmpty(data.getRecommendCommodities())) {
                    mView.showBanner(data.getRecommendCommodities());
                }

                if (!CollectionUtils.isEmpty(data.getExchangeCommodities())) {
                    mView.showCommodityList(data.getExchangeCommodities());
                }

                // The point total is shown whatever the two lists contain.
                mView.showMyPoint(data.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        // Starting the presenter triggers the single load this screen does.
        getCommodityList();
    }
}
