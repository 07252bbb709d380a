/*
 * Validates and publishes a circle post, and supplies the location the address picker starts from.
 * doPost checks the text and photos, uploads the photos, then posts the article with the returned
 * file names and the joined address. On success it broadcasts a create event and tells the view.
 * start loads the last stored coordinates and area; selectAddress reuses them, or calls relocate
 * when both are zero, and relocate stores a fresh fix before opening the picker.
 */
package com.velrinex.main.ui.circle.post;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.EventType;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.OSSUploadResult;
import com.velrinex.main.event.CircleArticleEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.LocationUtils;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布Presenter
 */

class PostPresenter extends BasePresenter<PostContract.IView> implements PostContract.IPresenter {
    private static final String KEY_PNG = "png";
    private static final String KEY_JPG = "jpg";
    private static final String KEY_JPEG = "jpeg";
    private static final String KEY_GIF = "gif";

    private double mLatitude;
    private double mLongitude;
    private String mAddress;

    PostPresenter(PostContract.IView view) {
        super(view);
    }

    @Override
    public void doPost(String content, List<String> images, String addressPrefix, PoiItem poiItem) {
        // Text is checked before photos, so an empty post shows only the first tip; nothing is
        // uploaded until both are present.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("说些什么吧");
            return;
        }

        if (CollectionUtils.isEmpty(images)) {
            mView.showTips("发张照片吧");
            return;
        }

        // The article request starts only inside the upload callback so it can use the uploaded
        // file names; if the upload does not reach onLoadSucceed, no article is posted.
        mRepo.uploadImages(images, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
                String address = "";
                if (poiItem != null) {
                    // The prefix is joined directly to the POI title: prefix "A" and title "B"
                    // give "AB". With no POI the address stays "".
                    address = addressPrefix + poiItem.getTitle();
                }
                mRepo.postArticle(content, result.getFileNames(), address, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        EventBus.getDefault().post(new CircleArticleEvent(EventType.CREATE));

                        mView.postSuccess();
                    }
                });
            }
        });
    }

    @Override
    public void relocate() {
        mView.waiting();
        LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
            @Override
            public void onLocateSucceed(double latitude, double longitude, String prefix, String address) {
                // Saving these lets start restore the position and area the next time a presenter
                // is created.
                StorageUtils.put("LATITUDE", latitude);
                StorageUtils.put("LONGITUDE", longitude);
                StorageUtils.put("ADDRESS_PREFIX", prefix);
                StorageUtils.put("AREA", address);

                mLatitude = latitude;
                mLongitude = longitude;
                mAddress = address;
                mView.hideProgress();
                // Opens the picker as soon as a fix arrives, since selectAddress reaches relocate
                // only when it had no position to pass.
                mView.selectAddress(mLatitude, mLongitude);
            }

            @Override
            public void onLocateFailed(String msg) {
                // On failure the coordinates keep their old values, so the next selectAddress
                // tries to locate again.
                mView.hideProgress();
                mView.showTips(msg);
            }
        });
    }

    @Override
    public void showAddress() {
        if (!TextUtils.isEmpty(mAddress)) {
            mView.showAddress(mAddress);
        } else {
            mView.showNoAddress();
        }
    }

    @Override
    public void selectAddress() {
        // Zero for both is what start yields when nothing is stored, so it counts as no known
        // position. For example, (0, 0) triggers relocate, while (30.5, 0) is used as is.
        if (mLatitude == 0 && mLongitude == 0) {
            relocate();
        } else {
            mView.selectAddress(mLatitude, mLongitude);
        }
    }

    @Override
    public void start() {
        // These fields are filled only here or by relocate; until then both coordinates are 0 and
        // mAddress is null, so showAddress shows no address.
        mAddress = StorageUtils.getString("AREA");
        mLatitude = StorageUtils.getDouble("LATITUDE", 0);
        mLongitude = StorageUtils.getDouble("LONGITUDE", 0);
    }
}
