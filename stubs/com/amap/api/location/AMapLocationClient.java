// Stand-in for the AMap location SDK (com.amap.api.location): locating needs AMap's server, which
// can't be had here. The client answers from the location a run hands to setStandInLocation:
// startLocation posts it to the listener on the main looper (or, with none set, a location with
// error code 4, "location unavailable").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static AMapLocation sStandInLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    private final Runnable mDeliver = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = sStandInLocation;
            if (location == null) {
                location = new AMapLocation("lbs");
                location.setErrorCode(4);
                location.setErrorInfo("location unavailable");
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** Sets the location every client reports from now on; null makes locating fail. */
    public static void setStandInLocation(AMapLocation location) {
        sStandInLocation = location;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mDeliver);
        mHandler.post(mDeliver);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mDeliver);
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mDeliver);
        mListener = null;
    }
}
