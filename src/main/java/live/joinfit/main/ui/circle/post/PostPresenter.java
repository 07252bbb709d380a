package live.joinfit.main.ui.circle.post;

import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;
import com.telbelix.base.util.CollectionUtils;

import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.EventType;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.OSSUploadResult;
import live.joinfit.main.event.CircleArticleEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.LocationUtils;
import live.joinfit.main.util.StorageUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Publishes a post in two chained requests: the images are uploaded first, and only after that
 * succeeds is the article sent, with the returned file names and an address string. The presenter
 * also tracks location. start loads the saved latitude, longitude and area, and selectAddress uses
 * them unless both coordinates are zero. In that case relocate gets a fresh fix, saves it and then
 * opens the picker.
 */
class PostPresenter extends BasePresenter<PostContract.IView> implements PostContract.IPresenter {
    private static final String KEY_JPEG = "jpeg";
    private static final String KEY_JPG = "jpg";
    private static final String KEY_PNG = "png";
    private static final String KEY_GIF = "gif";
    /**
     * Set by start and by relocate. Coordinates of exactly zero mean no location is known.
     */
    private String mAddress;
    private double mLatitude;
    private double mLongitude;

    PostPresenter(PostContract.IView view) {
        super(view);
    }

    @Override
    public void doPost(final String content, List<String> images, final String addressPrefix, final PoiItem poiItem) {
        // The text is checked before the images, so a post missing both shows only the text tip,
        // and nothing is sent.
        if (TextUtils.isEmpty(content)) {
            mView.showTips("说些什么吧");
            return;
        }
        if (CollectionUtils.isEmpty(images)) {
            mView.showTips("发张照片吧");
            return;
        }
        // postArticle is nested in the upload callback, so the article is sent only after the
        // upload has succeeded.
        mRepo.uploadImages(images, new AbsDataLoadAdapter<OSSUploadResult>(mView) {
            @Override
            public void onLoadSucceed(OSSUploadResult result) {
                // With no POI the address stays empty. Otherwise it is the prefix directly
                // followed by the POI title, with no separator.
                String address = "";
                if (poiItem != null) {
                    address = addressPrefix + poiItem.getTitle();
                }
                mRepo.postArticle(content, result.getFileNames(), address, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        // The CREATE event is posted before postSuccess, which finishes the
                        // screen.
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
            public void onLocateSucceed(double latitude, double longitude, String addressPrefix, String address) {
                // The fix is saved so that the next start restores it without locating again.
                StorageUtils.put("LATITUDE", latitude);
                StorageUtils.put("LONGITUDE", longitude);
                StorageUtils.put("ADDRESS_PREFIX", addressPrefix);
                StorageUtils.put("AREA", address);
                mLatitude = latitude;
                mLongitude = longitude;
                mAddress = address;
                mView.hideProgress();
                // A successful relocate goes straight on to open the address picker at the new
                // coordinates.
                mView.selectAddress(mLatitude, mLongitude);
            }

            @Override
            public void onLocateFailed(String message) {
                mView.hideProgress();
                // On failure the progress is hidden and the failure message is shown, and the
                // picker is not opened.
                mView.showTips(message);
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
        // Both coordinates at zero mean nothing is stored, which is also the default from start. A
        // saved point at exactly 0,0 is treated the same way and triggers a fresh location.
        if (mLatitude == 0 && mLongitude == 0) {
            relocate();
        } else {
            mView.selectAddress(mLatitude, mLongitude);
        }
    }

    @Override
    public void start() {
        // Loads what relocate saved last time. Missing coordinates default to 0, so selectAddress
        // will locate first.
        mAddress = StorageUtils.getString("AREA");
        mLatitude = StorageUtils.getDouble("LATITUDE", 0);
        mLongitude = StorageUtils.getDouble("LONGITUDE", 0);
    }
}
