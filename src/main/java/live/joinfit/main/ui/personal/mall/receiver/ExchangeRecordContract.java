/*
 * Sets how the exchange record screen and its presenter talk. getList loads the next page, and the
 * view receives it with its page number and the total page count.
 */
package live.joinfit.main.ui.personal.mall.receiver;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExchangeRecordList;

interface ExchangeRecordContract {

    interface IView extends IMVPView {

        void showData(List<ExchangeRecordList.CommodityBean> data, int currentPage, int totalPage);
    }

    interface IPresenter extends IMVPPresenter {

        void getList();
    }
}
