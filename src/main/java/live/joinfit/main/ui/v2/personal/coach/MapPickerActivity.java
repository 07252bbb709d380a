/*
 * Lets the user pick a location on an AMap map and return it, with its address, to the caller. A
 * tap on the map and each device location change both go through moveTo, which reverse-geocodes
 * the point asynchronously. Only a successful lookup stores the point and formatted address,
 * recenters the camera and draws a single marker. The confirm button in the header returns those
 * two stored values with RESULT_OK. The MapView receives each lifecycle call that the overrides
 * below forward to it.
 */
package live.joinfit.main.ui.v2.personal.coach;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.widget.AutoFitTextView;

/**
 * 选择店铺坐标位置
 */

public class MapPickerActivity extends BaseActivity {

    /**
     * Extra key for the header text that newIntent passes in.
     */
    private static final String KEY_TITLE = "TITLE";

    /**
     * Result extras the caller reads after RESULT_OK: the picked LatLng and its formatted address
     * string.
     */
    public static final String RET_LATLNG = "RET_LATLNG";

    public static final String RET_ADDRESS = "RET_ADDRESS";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.map)
    MapView mMap;

    private AMap mAMap;

    /**
     * Both are set together, and only when a reverse geocode succeeds, so the returned point
     * matches the returned address; both stay null until then.
     */
    private LatLng mLatLng;
    private String mFormatAddress;

    /**
     * Builds an explicit intent by package and class name; start it for a result to receive
     * RET_LATLNG and RET_ADDRESS.
     */
    public static Intent newIntent(String title) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), MapPickerActivity.class.getName());
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMap is dereferenced here, so it must already be bound by the time super.onCreate
        // returns.
        mMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed first, ahead of the superclass cleanup.
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        mTvHead.setText(getIntent().getStringExtra(KEY_TITLE));

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");

        mAMap = mMap.getMap();

        // The location dot is hidden; the location layer is enabled so that the location change
        // callbacks below fire.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // Each location fix is treated like a tap: it goes through moveTo and, on success,
        // replaces the current pick.
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                moveTo(latLng);
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                moveTo(latLng);
            }
        });
    }

    /**
     * Reverse-geocodes latLng and applies it as the new pick once the result arrives. A new
     * GeocodeSearch is created on each call, so quick taps can leave several lookups in flight,
     * and the last one to succeed sets the final state.
     */
    private void moveTo(final LatLng latLng) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(MapPickerActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
                // Any result code other than 1000 leaves the previous pick, marker and camera
                // untouched.
                if (resultCode != 1000) {
                    return;
                }

                mLatLng = latLng;
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                mFormatAddress = regeocodeAddress.getFormatAddress();
                // Clears every marker on screen so that only the marker for the new pick remains.
                for (Marker marker : mAMap.getMapScreenMarkers()) {
                    marker.remove();
                    marker.destroy();
                }
                CameraPosition cameraPosition = mAMap.getCameraPosition();
                // Keeps the user's current zoom, with 15 used only when the map has no camera
                // position yet; tilt and bearing are reset to 0.
                float zoom = cameraPosition == null ? 15 : cameraPosition.zoom;

                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
                mAMap.moveCamera(cameraUpdate);

                // Province, city, district and township are joined with no separator to form the
                // info window body.
                String snippet = regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict() + regeocodeAddress.getTownship();
                // The title falls back in order: the first POI title, else the first AOI name,
                // else the township. With no POIs but a non-empty AOI list, the AOI name replaces
                // the township.
                String title = regeocodeAddress.getTownship();
                if (!CollectionUtils.isEmpty(regeocodeAddress.getPois())) {
                    title = regeocodeAddress.getPois().get(0).getTitle();
                } else if (!CollectionUtils.isEmpty(regeocodeAddress.getAois())) {
                    title = regeocodeAddress.getAois().get(0).getAoiName();
                }
                mAMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .title(title)
                        .snippet(snippet)).showInfoWindow();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Queries around the point with radius 10 in the AMap coordinate system; the answer
        // arrives in onRegeocodeSearched.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 10, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Confirm taps are ignored until a lookup has succeeded; a success with an empty formatted
        // address also blocks returning.
        if (TextUtils.isEmpty(mFormatAddress) || mLatLng == null) {
            return;
        }

        Intent intent = new Intent();
        // LatLng is put in as a Parcelable extra.
        intent.putExtra(RET_LATLNG, mLatLng);
        intent.putExtra(RET_ADDRESS, mFormatAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_map_picker;
    }
}
