/*
 * Defines the item detail contract: the presenter loads one item and exchanges points for it, and
 * the view shows the detail or moves on with the deal id.
 */
package com.velrinex.main.ui.personal.mall.detail;

import com.velrinex.main.entity.CommodityDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DetailContract {
    interface IPresenter extends IMVPPresenter{

        //获取对应积分商品的详细信息
        void getCommodityDetail();

        //兑换积分商品
        void doExchange();
    }

    interface IView extends IMVPView{

        void showCommodityDetail(CommodityDetail commodityDetail);

        void gotoReceiverInfo(String dealId);
    }
}
