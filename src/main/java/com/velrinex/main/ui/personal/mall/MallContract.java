/*
 * Defines the mall screen's contract: the presenter loads mall data, and the view receives the
 * banner items, the exchangeable item list and the user's point total as separate calls.
 */
package com.velrinex.main.ui.personal.mall;

import com.velrinex.main.entity.CommodityList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface MallContract {
    interface IPresenter extends IMVPPresenter{

        //获取积分商城数据
        void getCommodityList();
    }

    interface IView extends IMVPView{

        //显示商品列表
        void showCommodityList(List<CommodityList.CommodityBean> commodityBeans);

        //显示轮播图图片
        void showBanner(List<CommodityList.CommodityBean> commodityBeans);

        //显示我的积分
        void showMyPoint(int myPoint);
    }
}
