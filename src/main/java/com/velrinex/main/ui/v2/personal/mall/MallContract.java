/*
 * Couples the mall screen to its presenter: getCommodityList loads one response, which comes back
 * through three view calls for banner items, exchangeable commodities and the point total.
 */
package com.velrinex.main.ui.v2.personal.mall;

import com.velrinex.main.entity.CommodityList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface MallContract {

    interface IView extends IMVPView {
        void showCommodityList(List<CommodityList.CommodityBean> data);

        void showBanner(List<CommodityList.CommodityBean> data);

        void showMyPoint(int point);
    }

    interface IPresenter extends IMVPPresenter {
        void getCommodityList();
    }

}
