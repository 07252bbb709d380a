/*
 * Pairs the mall screen's view and presenter. The presenter loads commodities through
 * getCommodityList, and the view receives the banner items, the exchange list and the point total
 * as separate calls.
 */
package live.joinfit.main.ui.v2.personal.mall;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CommodityList;

interface MallContract {

    interface IView extends IMVPView {
        void showCommodityList(List<CommodityList.CommodityBean> itemList);

        void showBanner(List<CommodityList.CommodityBean> bannerItems);

        void showMyPoint(int point);
    }

    interface IPresenter extends IMVPPresenter {
        void getCommodityList();
    }
}
