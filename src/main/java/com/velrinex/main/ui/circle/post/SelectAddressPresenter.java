/*
 * Reverse-geocodes one coordinate pair with the AMap search library and passes the area name and
 * the nearby POIs to the view. The coordinates are fixed at construction. start triggers one
 * asynchronous query, and its callback reports back to the view.
 */
package com.velrinex.main.ui.circle.post;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velrinex.main.base.BasePresenter;

class SelectAddressPresenter extends BasePresenter<SelectAddressContract.IView>
        implements SelectAddressContract.IPresenter {

    private double mLatitude, mLongitude;

    SelectAddressPresenter(SelectAddressContract.IView IView, double latitude, double longitude) {
        super(IView);
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    public void doQuery() {
        // Each call builds its own search object and listener, so repeated calls run independent
        // queries.
        GeocodeSearch search = new GeocodeSearch(mView.getThis());
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // Any error code, missing result or missing address returns silently. The view
                // then keeps its empty list and shows no error.
                if (i != AMapException.CODE_AMAP_SUCCESS || result == null
                        || result.getRegeocodeAddress() == null) {
                    return;
                }
                // City and district are joined with no separator into one string. That string is
                // the prefix the activity later returns along with the selection.
                String prefix = result.getRegeocodeAddress().getCity() +
                        result.getRegeocodeAddress().getDistrict();
                mView.showResult(prefix, result.getRegeocodeAddress().getPois());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        // Searches within a radius of 200 around the point, using the AMap coordinate type.
        // Results arrive later on the listener, not from this call.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mLatitude, mLongitude),
                200f, GeocodeSearch.AMAP);
        search.getFromLocationAsyn(query);
    }

    @Override
    public void start() {
        doQuery();
    }
}
