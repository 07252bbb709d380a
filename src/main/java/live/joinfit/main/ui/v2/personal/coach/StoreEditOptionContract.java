/*
 * Defines how the store edit screen and its presenter talk to each other: the view reports add or
 * update success with a coach id and shows a StoreInfo, while the presenter takes single-field
 * values as Option pairs, uploads the picture and submits a new store.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.v2.user.coach.StoreInfo;

interface StoreEditOptionContract {


    interface IView extends IMVPView {

        void addSuccess(String coachId);

        void updateSuccess(String coachId);

        void showStoreInfo(StoreInfo info);
    }


    interface IPresenter extends IMVPPresenter {


        /**
         * 新增教练门店
         */
        void commitAdd();

        /**
         * 上传图片
         */
        void uploadImage(LocalMedia media);


        /**
         * value 用于上传的key值
         * description 是标题
         */
        enum Option {
            /**
             * checkValid walks these constants in declaration order, so with several fields
             * missing the first tip shown is the one for IMAGE_URL. ADDRESS and COORDINATE share a
             * title and a tip, so a missing coordinate reads the same as a missing address.
             */
            IMAGE_URL("imageUrl", "门店照片", "门店照片未上传"),
            NAME("name", "门店名称", "门店名称未填写"),
            ADDRESS("address", "门店地址", "门店地址未填写"),
            CONTACT("contact", "门店电话", "门店电话未填写"),
            COMMENT("comment", "门店简介", "门店简介未填写"),
            COORDINATE("coordinate", "门店地址", "门店地址未填写");


            private final String mValue;
            private final String mDescription;
            //非法提示
            private final String mEmptyTip;

            Option(String value, String description, String emptyTip) {
                this.mValue = value;
                this.mDescription = description;
                this.mEmptyTip = emptyTip;
            }

            public String getValue() {
                // The getters turn null into an empty string, but every constant passes non-null
                // text, so they return the constructor values.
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
         * Varargs lets the activity send address and coordinate together in one call; the
         * suppression covers creating the generic Pair array.
         */
        @SuppressWarnings("unchecked")
        void commit(@NonNull Pair<Option, String>... infos);
    }
}
