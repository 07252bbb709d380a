// Stand-in for the AMap search SDK (com.amap.api.services): reverse geocoding needs AMap's server,
// which can't be had here. Lookups answer from the addresses a run hands to setStandInAddress: the
// one set for the same point, else the one set for any point (code 1000). With none, the answer is
// an empty address with code 1900. Answers are posted to the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.LinkedHashMap;
import java.util.Map;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    private static final int CODE_NO_ADDRESS = 1900;
    private static final Map<String, RegeocodeAddress> ADDRESSES = new LinkedHashMap<>();
    private static RegeocodeAddress sAnyPointAddress;

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    /** Sets the address answered for this point. */
    public static synchronized void setStandInAddress(LatLonPoint point, RegeocodeAddress address) {
        ADDRESSES.put(key(point), address);
    }

    /** Sets the address answered for points that have none of their own; null clears it. */
    public static synchronized void setStandInAddress(RegeocodeAddress address) {
        sAnyPointAddress = address;
    }

    public static synchronized void clearStandInAddresses() {
        ADDRESSES.clear();
        sAnyPointAddress = null;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeAddress address;
        synchronized (GeocodeSearch.class) {
            address = ADDRESSES.get(key(query.getPoint()));
            if (address == null) {
                address = sAnyPointAddress;
            }
        }
        final int code = address == null ? CODE_NO_ADDRESS : AMapException.CODE_AMAP_SUCCESS;
        final RegeocodeResult result = new RegeocodeResult(query,
                address == null ? new RegeocodeAddress() : address);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRegeocodeSearched(result, code);
                }
            }
        });
    }

    private static String key(LatLonPoint point) {
        return String.format(java.util.Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude());
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
