/*
 * Reverse-geocodes fixed coordinates with the AMap geocoding service and hands the outcome to the
 * view. start runs doQuery, which sends an asynchronous query. The listener then joins city and
 * district into a prefix and passes it, with the POI list, to showResult. A failed lookup never
 * reaches the view.
 */
package live.joinfit.main.ui.circle.post;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import live.joinfit.main.base.BasePresenter;

/**
 * 功能：圈子提交帖子时，修改地址时使用
 */
class SelectAddressPresenter extends BasePresenter<SelectAddressContract.IView>
        implements SelectAddressContract.IPresenter {

    /**
     * Set once by the constructor and used for every query.
     */
    private double mLatitude;
    private double mLongitude;

    SelectAddressPresenter(SelectAddressContract.IView view, double latitude, double longitude) {
        super(view);
        mLatitude = latitude;
        mLongitude = longitude;
    }

    @Override
    public void doQuery() {
        // A new GeocodeSearch is made for each query, using the view's context.
        GeocodeSearch geocodeSearch = new GeocodeSearch(mView.getThis());
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                // On an error code, a null result or a null address, the view is not called. Its
                // list stays empty and the prefix stays null.
                if (i != AMapException.CODE_AMAP_SUCCESS || result == null
                        || result.getRegeocodeAddress() == null) {
                    return;
                }
                // City and district are joined with no separator. For example, "CityA" and "DistB"
                // give "CityADistB".
                String addressPrefix = result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict();
                mView.showResult(addressPrefix, result.getRegeocodeAddress().getPois());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Searches within 200 metres of the point, in AMap coordinates.
        RegeocodeQuery rq = new RegeocodeQuery(new LatLonPoint(mLatitude, mLongitude), 200, GeocodeSearch.AMAP);
        // Returns at once. The result arrives later in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(rq);
    }

    @Override
    public void start() {
        // Each start sends a fresh query.
        doQuery();
    }
}
