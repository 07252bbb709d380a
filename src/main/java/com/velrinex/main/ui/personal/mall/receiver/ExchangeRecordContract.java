/*
 * Defines the contract for the exchange record list screen. The presenter fetches the next page,
 * and the view receives its items with the page number and the total page count.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import com.velrinex.main.entity.ExchangeRecordList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ExchangeRecordContract {
    interface IView extends IMVPView {
        void showData(List<ExchangeRecordList.CommodityBean> list, int pageNumber, int totalPage);
    }

    interface IPresenter extends IMVPPresenter {
        void getList();
    }
}
