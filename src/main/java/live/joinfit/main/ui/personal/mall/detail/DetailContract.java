/*
 * Declares the item detail screen's contract: the presenter loads the detail and performs the
 * exchange, and the view shows the detail or moves on with the returned deal id.
 */
package live.joinfit.main.ui.personal.mall.detail;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.CommodityDetail;

interface DetailContract {
    interface IView extends IMVPView {
        void showCommodityDetail(CommodityDetail data);

        void gotoReceiverInfo(String dealId);
    }

    interface IPresenter extends IMVPPresenter {
        void getCommodityDetail();

        void doExchange();
    }
}
