/*
 * Defines the MVP contract between the store edit screen and its presenter. The view shows an
 * existing store and reacts to add or update success. The presenter accepts field values, submits
 * a new store and uploads a picture. Option lists every store field the presenter tracks.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.velrinex.main.entity.v2.user.coach.StoreInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface StoreEditOptionContract {

    interface IView extends IMVPView {

        void showStoreInfo(StoreInfo storeInfo);

        void addSuccess(String coachId);

        void updateSuccess(String coachId);
    }

    interface IPresenter extends IMVPPresenter {

        /**
         * Each option carries the request parameter key, a label (the map picker uses it as its
         * title) and the tip shown when its value is missing.
         */
        enum Option {
            IMAGE_URL("imageUrl", "门店照片", "门店照片未上传"),
            NAME("name", "门店名称", "门店名称未填写"),
            ADDRESS("address", "门店地址", "门店地址未填写"),
            CONTACT("contact", "门店电话", "门店电话未填写"),
            COMMENT("comment", "门店简介", "门店简介未填写"),
            /**
             * The coordinate shares the address label and tip because the map picker sets both
             * fields together.
             */
            COORDINATE("coordinate", "门店地址", "门店地址未填写");

            private final String mValue;
            private final String mDescription;
            private final String mEmptyTip;

            Option(String value, String description, String emptyTip) {
                mValue = value;
                mDescription = description;
                mEmptyTip = emptyTip;
            }

            /**
             * These getters return an empty string instead of null.
             */
            public String getValue() {
                return mValue == null ? "" : mValue;
            }

            public String getEmptyTip() {
                return mEmptyTip == null ? "" : mEmptyTip;
            }

            public String getDescription() {
                return mDescription == null ? "" : mDescription;
            }

        }

        /**
         * Several pairs can be passed in one call, so related fields can be sent in a single
         * update.
         */
        @SuppressWarnings("unchecked")
        void commit(@NonNull Pair<Option, String>... newValues);

        void commitAdd();

        void uploadImage(LocalMedia localMedia);
    }
}
