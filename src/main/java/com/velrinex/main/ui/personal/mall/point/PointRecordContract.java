/*
 * Defines the calls between a point record list view and its presenter. The presenter fetches the
 * next page, and the view receives either point or exchange items together with the page number
 * and the total page count.
 */
package com.velrinex.main.ui.personal.mall.point;

import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.entity.PointRecordList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface PointRecordContract {
    interface IView extends IMVPView {
        void showExchangeRecord(List<ExchangeRecordList.CommodityBean> list, int pageNumber, int totalPage);

        void showPointRecord(List<PointRecordList.PointBean> list, int pageNumber, int totalPage);

        enum Type {
            POINT,
            EXCHANGE
        }
    }

    interface IPresenter extends IMVPPresenter {
        void getRecord();
    }
}
