/*
 * Holds the item id given at creation and uses it for both repository calls: start loads the
 * detail for display, and doExchange requests the exchange and passes the returned deal id to the
 * view.
 */
package com.velrinex.main.ui.personal.mall.detail;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommodityDetail;
import com.velrinex.main.entity.ExchangeResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DetailPresenter extends BasePresenter<DetailContract.IView> implements DetailContract.IPresenter {

    private String mCommodityId;

    DetailPresenter(DetailContract.IView view, String commodityId) {
        super(view);
        mCommodityId = commodityId;
    }

    @Override
    public void getCommodityDetail() {
        mRepo.getCommodityDetail(mCommodityId, new AbsDataLoadAdapter<CommodityDetail>() {
            @Override
            public void onLoadSucceed(CommodityDetail entity) {
                mView.showCommodityDetail(entity);
            }
        });
    }

    @Override
    public void doExchange() {
        // Only the exchange call passes the view into its adapter; the detail load uses the
        // no-argument adapter.
        mRepo.doExchange(mCommodityId, new AbsDataLoadAdapter<ExchangeResult>(mView) {
            @Override
            public void onLoadSucceed(ExchangeResult entity) {
                mView.gotoReceiverInfo(entity.getDealId());
            }
        });
    }

    @Override
    public void start() {
        // The detail is loaded once per start, using the id fixed at construction.
        getCommodityDetail();
    }
}
