/*
 * Opens the AMap navigation route page for driving to a point given as latitude and longitude
 * strings.
 */
package com.velrinex.main.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

public class MapUtils {

    public static void openMap(Context context, String lat, String lng, String poiName) {
        // If either coordinate fails to parse, poi stays null and the route page opens with no end
        // point set.
        Poi poi = null;
        try {
            poi = new Poi(poiName,
                    new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)),
                    "");
        } catch (Exception ignore) {
        }
        AmapNaviPage.getInstance().showRouteActivity(
                context, new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER),
                null);
    }

}
