/*
 * Opens the AMap navigation route screen for driving to a destination built from text coordinates
 * and a title.
 */
package live.joinfit.main.util;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;

public class MapUtils {

    public static void openMap(Context context, String latitude, String longitude, String title) {
        Poi destPoint = null;
        // Unparseable coordinates leave the destination null, and the route screen still opens.
        try {
            destPoint = new Poi(title,
                    new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), "");
        } catch (Exception e) {
            // 坐标无效时不设置终点
        }
        AmapNaviParams params = new AmapNaviParams(null,
                null, destPoint, AmapNaviType.DRIVER);
        AmapNaviPage.getInstance().showRouteActivity(context, params, null);
    }
}
