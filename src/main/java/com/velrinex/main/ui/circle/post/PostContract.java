/*
 * Pairs the post screen with its presenter. The view shows or hides a location, reports success
 * and opens the address picker at given coordinates. The presenter posts content, chooses which
 * location to show, and finds coordinates, locating again when none are known.
 */
package com.velrinex.main.ui.circle.post;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 发布合约
 */

interface PostContract {
    interface IView extends IMVPView {
        void showAddress(String address);

        void showNoAddress();

        void postSuccess();

        void selectAddress(double latitude, double longitude);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * prefix and poiItem are joined into the post's address; a null poiItem posts with no
         * address.
         */
        void doPost(String content, List<String> imagePaths, String prefix, PoiItem poiItem);

        void showAddress();

        void selectAddress();

        void relocate();
    }
}
