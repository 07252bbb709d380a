// Stand-in for the AMap navigation SDK (com.amap.api.navi): the route page. Navigation needs AMap's
// server, which can't be had here, so showing the route page does nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
    }
}
