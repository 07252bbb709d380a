/*
 * Gets one high-accuracy location fix from the AMap location client and reports the coordinates, a
 * joined address and the POI name to a listener. A single static client is kept while a request
 * runs. On the first callback, whether it succeeds or fails, the client is stopped, destroyed and
 * cleared.
 */
package live.joinfit.main.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;

import live.joinfit.main.R;

public class LocationUtils extends BaseUtils {

    private static final String TAG = LocationUtils.class.getSimpleName();

    /**
     * The field is non-null only while a locate is running. A startLocate call during that time
     * returns at once, and its listener never receives a result.
     */
    @SuppressLint("StaticFieldLeak")
    private static AMapLocationClient LOCATION_CLIENT;

    public static synchronized void startLocate(final OnLocateListener listener) {
        if (LOCATION_CLIENT != null) {
            return;
        }
        LOCATION_CLIENT = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        LOCATION_CLIENT.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // The parts are joined without separators, so province, city, district,
                        // street and number run together into one string.
                        String address = aMapLocation.getProvince()
                                + aMapLocation.getCity()
                                + aMapLocation.getDistrict()
                                + aMapLocation.getStreet()
                                + aMapLocation.getStreetNum();
                        listener.onLocateSucceed(aMapLocation.getLatitude(),
                                aMapLocation.getLongitude(),
                                address,
                                aMapLocation.getPoiName());
                        // The client is released after a successful fix, so a later startLocate
                        // call starts a new locate.
                        LOCATION_CLIENT.stopLocation();
                        LOCATION_CLIENT.onDestroy();
                        LOCATION_CLIENT = null;
                    } else {
                        // The client is also released after a failed update, so a later
                        // startLocate call starts a new locate.
                        listener.onLocateFailed(aMapLocation.getErrorInfo());
                        LOCATION_CLIENT.stopLocation();
                        LOCATION_CLIENT.onDestroy();
                        LOCATION_CLIENT = null;
                    }
                    // Logs the error code for successful and failed updates alike.
                    Log.e(TAG, "onLocationChanged: " + aMapLocation.getErrorCode());
                } else {
                    // A null location is reported with the app's generic locate error text.
                    listener.onLocateFailed(ResUtils.getString(R.string.common_err_locate));
                    LOCATION_CLIENT.stopLocation();
                    LOCATION_CLIENT.onDestroy();
                    LOCATION_CLIENT = null;
                }
            }
        });
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Because the listener releases the client, only the first update reaches the caller.
        option.setOnceLocationLatest(true);
        LOCATION_CLIENT.setLocationOption(option);
        LOCATION_CLIENT.startLocation();
    }

    public interface OnLocateListener {
        void onLocateSucceed(double latitude,
                             double longitude,
                             String address,
                             String poiName);

        void onLocateFailed(String errInfo);

    }
}
