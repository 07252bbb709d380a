/*
 * Loads the mall data once start is called and splits the single response into the view's three
 * calls: recommended items go to the banner, exchangeable items to the grid, and accumulated
 * points to the point label.
 */
package live.joinfit.main.ui.personal.mall;

import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class MallPresenter extends BasePresenter<MallContract.IView> implements MallContract.IPresenter {

    MallPresenter(MallContract.IView view) {
        super(view);
    }

    @Override
    public void getCommodityList() {
        mRepo.getCommodityList(new AbsDataLoadAdapter<CommodityList>() {
            @Override
            public void onLoadSucceed(CommodityList data) {
                // An empty or missing list skips that view call and leaves whatever it showed
                // before; the points are shown in every case.
                if (!CollectionUtils.isEmpty(data.getRecommendCommodities())) {
                    mView.showBanner(data.getRecommendCommodities());
                }
                if (!CollectionUtils.isEmpty(data.getExchangeCommodities())) {
                    mView.showCommodityList(data.getExchangeCommodities());
                }
                mView.showMyPoint(data.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        getCommodityList();
    }
}
