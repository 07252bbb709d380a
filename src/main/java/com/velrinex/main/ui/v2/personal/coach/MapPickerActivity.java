/*
 * Lets the user pick a point on a map and returns it with its address to the activity that started
 * this one. The map follows the device's reported location, and a tap picks a point. Both paths go
 * through moveTo, which reverse-geocodes the point asynchronously. Only a successful lookup
 * updates mLatLng and mFormatAddress, recenters the camera and replaces the marker. The confirm
 * button in the header returns those two fields as the result and closes the screen.
 */
package com.velrinex.main.ui.v2.personal.coach;

import android.app.Activity;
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
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.CollectionUtils;

public class MapPickerActivity extends BaseActivity {

    /**
     * Result extra holding the chosen LatLng, read by the caller in onActivityResult.
     */
    public static final String RET_LATLNG = "RET_LATLNG";
    /**
     * Result extra holding the formatted address string of the chosen point.
     */
    public static final String RET_ADDRESS = "RET_ADDRESS";
    private static final String KEY_TITLE = "TITLE";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.map)
    MapView mMap;

    private AMap mAMap;
    /**
     * Set only together with mFormatAddress in a successful reverse-geocode callback, so the two
     * always describe the same point.
     */
    private LatLng mLatLng;
    private String mFormatAddress;

    /**
     * Targets the class by name inside the app's own package, and passes the header title through
     * KEY_TITLE.
     */
    public static Intent newIntent(String title) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), MapPickerActivity.class.getName());
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_store_map_picker;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView has to receive each activity lifecycle callback, including the saved state here,
        // or the map does not create, render or release itself properly.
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
        // The map is torn down before the base class's teardown.
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mTvHead.setText(getIntent().getStringExtra(KEY_TITLE));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");

        mAMap = mMap.getMap();
        // 设置定位蓝点
        MyLocationStyle locationStyle = new MyLocationStyle();
        // Location tracking stays on so that position updates arrive, but the location dot itself
        // is hidden; the marker added in moveTo is the only visible pick.
        locationStyle.showMyLocation(false);
        locationStyle.myLocationType(0);
        mAMap.setMyLocationStyle(locationStyle);
        mAMap.setMyLocationEnabled(true);

        // 监听用户视角定位的变化
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                moveTo(latLng);
            }
        });

        // 监听用户在地图上的点击
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                moveTo(latLng);
            }
        });
    }

    /**
     * Builds a fresh GeocodeSearch for each call. The listener captures latLng, so the stored
     * point is the one that was queried even when several lookups overlap.
     */
    private void moveTo(final LatLng latLng) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(MapPickerActivity.this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 is handled; any other code leaves the previous selection,
                // camera and marker untouched.
                if (i == 1000) {
                    mLatLng = latLng;
                    RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                    mFormatAddress = address.getFormatAddress();
                    // Clears every marker on screen, so at most one pick marker is shown at a
                    // time.
                    for (final Marker marker : mAMap.getMapScreenMarkers()) {
                        marker.remove();
                        marker.destroy();
                    }

                    CameraPosition cameraPosition = mAMap.getCameraPosition();
                    // Keeps the current zoom level when recentering, and falls back to 15 only if
                    // the camera position is unavailable.
                    float zoom = cameraPosition != null ? cameraPosition.zoom : 15;
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, zoom, 0, 0));
                    mAMap.moveCamera(cameraUpdate);

                    // The snippet joins province, city, district and township with no separators.
                    String snippet = address.getProvince() + address.getCity() + address.getDistrict() + address.getTownship();
                    String title = address.getTownship();
                    // Title preference is the first POI, then the first AOI, then the township.
                    if (!CollectionUtils.isEmpty(address.getPois())) {
                        title = address.getPois().get(0).getTitle();
                    } else if (!CollectionUtils.isEmpty(address.getAois())) {
                        title = address.getAois().get(0).getAoiName();
                    }
                    mAMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet)).showInfoWindow();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // Searches a radius of 10 around the point; the result arrives later in
        // onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 10, "autonavi"));
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Confirming does nothing until one successful lookup has filled both fields.
        if (TextUtils.isEmpty(mFormatAddress) || mLatLng == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RET_LATLNG, mLatLng);
        intent.putExtra(RET_ADDRESS, mFormatAddress);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
