// Stand-in for the AMap location SDK (com.amap.api.location): locating settings, kept as set.
package com.amap.api.location;

public class AMapLocationClientOption {

    private AMapLocationMode mLocationMode = AMapLocationMode.Hight_Accuracy;
    private boolean mOnceLocationLatest;

    /**
     * Never read here, unlike the library, which locates by this mode.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        mLocationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        mOnceLocationLatest = onceLocationLatest;
        return this;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
