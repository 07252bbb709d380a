/*
 * Declares both sides of the address picker. The presenter runs the lookup through doQuery, and
 * the view receives an area prefix and the nearby POIs through showResult.
 */
package com.velrinex.main.ui.circle.post;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface SelectAddressContract {
    interface IView extends IMVPView {
        void showResult(String prefix, List<PoiItem> poi);
    }

    interface IPresenter extends IMVPPresenter {
        void doQuery();
    }
}
