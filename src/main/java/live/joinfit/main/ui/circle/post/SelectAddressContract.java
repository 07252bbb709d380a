/*
 * Defines the address picker's two roles. The presenter runs doQuery, and the view receives an
 * address prefix plus POIs through showResult.
 */
package live.joinfit.main.ui.circle.post;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 功能：圈子提交帖子时，修改地址时使用
 */
interface SelectAddressContract {

    interface IView extends IMVPView {
        /**
         * The view may remove entries from poiItems.
         */
        void showResult(String addressPrefix, List<PoiItem> poiItems);
    }

    interface IPresenter extends IMVPPresenter {
        void doQuery();
    }

}
