/*
 * Sets the contract between a point record list and its presenter. The presenter fetches the next
 * page when asked, and the view shows that page of point or exchange records with its page number
 * and the total page count.
 */
package live.joinfit.main.ui.personal.mall.point;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.entity.PointRecordList;

interface PointRecordContract {

    interface IView extends IMVPView {

        void showPointRecord(List<PointRecordList.PointBean> data, int currentPage, int totalPage);

        void showExchangeRecord(List<ExchangeRecordList.CommodityBean> data, int currentPage, int totalPage);

        /**
         * Picks which of the two record lists a fragment and its presenter handle.
         */
        enum Type {
            POINT, EXCHANGE
        }
    }

    interface IPresenter extends IMVPPresenter {

        void getRecord();
    }
}
