/*
 * Declares how the mall screen and its presenter talk: the presenter loads the commodity list, and
 * the view receives banner items, the exchangeable list and the point total.
 */
package live.joinfit.main.ui.personal.mall;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CommodityList;

interface MallContract {
    interface IView extends IMVPView {
        void showCommodityList(List<CommodityList.CommodityBean> list);

        void showBanner(List<CommodityList.CommodityBean> banner);

        void showMyPoint(int point);
    }

    interface IPresenter extends IMVPPresenter {
        void getCommodityList();
    }
}
