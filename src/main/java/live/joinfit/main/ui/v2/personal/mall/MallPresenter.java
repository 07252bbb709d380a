/*
 * Loads the mall data in one repository call and splits the response across the view. Recommended
 * items feed the banner, exchange items feed the grid, and the accumulated points go to the
 * header. The start method triggers this load.
 */
package live.joinfit.main.ui.v2.personal.mall;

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
                // An empty or missing list is skipped, so the view keeps whatever it showed
                // before; an empty exchange list never reaches showCommodityList from here.
                if (!CollectionUtils.isEmpty(data.getRecommendCommodities())) {
                    mView.showBanner(data.getRecommendCommodities());
                }
                if (!CollectionUtils.isEmpty(data.getExchangeCommodities())) {
                    mView.showCommodityList(data.getExchangeCommodities());
                }
                // The point total is shown in every successful load, even when both lists are
                // empty.
                mView.showMyPoint(data.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        getCommodityList();
    }
}
