// Stand-in for the AMap navigation SDK (com.amap.api.navi): start, way points, end and mode.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    private final Poi mStart;
    private final List<Poi> mWays;
    private final Poi mEnd;
    private final AmapNaviType mNaviType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        mStart = start;
        mWays = ways;
        mEnd = end;
        mNaviType = naviType;
    }
}
