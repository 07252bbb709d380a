/*
 * Holds the item id given by DetailActivity and uses it for both repository calls: start loads the
 * detail for display, and doExchange requests the exchange and passes the returned deal id to the
 * view.
 */
package live.joinfit.main.ui.personal.mall.detail;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommodityDetail;
import live.joinfit.main.entity.ExchangeResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DetailPresenter extends BasePresenter<DetailContract.IView> implements DetailContract.IPresenter {
    private String mCommodityId;

    DetailPresenter(DetailContract.IView view, String mCommodityId) {
        super(view);
        this.mCommodityId = mCommodityId;
    }

    @Override
    public void getCommodityDetail() {
        mRepo.getCommodityDetail(mCommodityId, new AbsDataLoadAdapter<CommodityDetail>() {
            @Override
            public void onLoadSucceed(CommodityDetail data) {
                mView.showCommodityDetail(data);
            }
        });
    }

    @Override
    public void doExchange() {
        // This adapter is built with the view, unlike the one in getCommodityDetail; only a
        // successful result reaches gotoReceiverInfo.
        mRepo.doExchange(mCommodityId, new AbsDataLoadAdapter<ExchangeResult>(mView) {
            @Override
            public void onLoadSucceed(ExchangeResult result) {
                mView.gotoReceiverInfo(result.getDealId());
            }
        });
    }

    @Override
    public void start() {
        getCommodityDetail();
    }
}
