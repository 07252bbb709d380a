// Stand-in for the AMap search SDK (com.amap.api.services): an area of interest around an address.
package com.amap.api.services.geocoder;

public class AoiItem {

    private final String mAoiName;

    public AoiItem(String aoiName) {
        mAoiName = aoiName;
    }

    public String getAoiName() {
        return mAoiName;
    }
}
