/*
 * Performs a single high-accuracy location fix with the AMap client and reports it to a listener.
 * The result is either coordinates with an assembled address and place name, or an error message.
 * One client at a time lives in a static field: startLocate is synchronized and returns at once
 * while a client exists. The location callback destroys and clears the client after reporting.
 */
package com.velrinex.main.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velrinex.main.R;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.ResUtils;

/**
 * 定位工具类
 */
public class LocationUtils extends BaseUtils{

    private static final String TAG = "LocationUtils";

    @SuppressLint("StaticFieldLeak")
    private static AMapLocationClient LOCATION_CLIENT;

    public static synchronized void startLocate(OnLocateListener listener) {
        // A call made before the previous answer arrives is dropped, and its listener is never
        // called.
        if (LOCATION_CLIENT != null) return;
        LOCATION_CLIENT = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        LOCATION_CLIENT.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        // Province, city, district, street and number are joined with no
                        // separators; for example, parts A, B, C, D and 12 give ABCD12.
                        String address = aMapLocation.getProvince() + aMapLocation.getCity() +
                                aMapLocation.getDistrict() + aMapLocation.getStreet()
                                + aMapLocation.getStreetNum();
                        listener.onLocateSucceed(aMapLocation.getLatitude(), aMapLocation.getLongitude(),
                                address, aMapLocation.getPoiName());
                    } else {
                        listener.onLocateFailed(aMapLocation.getErrorInfo());
                    }
                    // The client is released after each answer. That lets a later startLocate
                    // create a new one.
                    LOCATION_CLIENT.stopLocation();
                    LOCATION_CLIENT.onDestroy();
                    LOCATION_CLIENT = null;
                    Log.e(TAG, "onLocationChanged: " + aMapLocation.getErrorCode());
                } else {
                    // A null location is reported with the app's generic locate error string, and
                    // it also releases the client.
                    listener.onLocateFailed(ResUtils.getString(R.string.common_err_locate));
                    LOCATION_CLIENT.stopLocation();
                    LOCATION_CLIENT.onDestroy();
                    LOCATION_CLIENT = null;
                }
            }
        });
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests a single latest fix. The listener above then stops the client.
        clientOption.setOnceLocationLatest(true);
        LOCATION_CLIENT.setLocationOption(clientOption);
        LOCATION_CLIENT.startLocation();
    }

    /**
     * 定位监听
     */
    public interface OnLocateListener {
        void onLocateFailed(String msg);

        void onLocateSucceed(double lat, double lon, String address, String poiName);
    }

}
