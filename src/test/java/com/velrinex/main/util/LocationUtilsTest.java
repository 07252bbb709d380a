/*
 * A Robolectric test that calls LocationUtils.startLocate twice, once with no location set on
 * AMapLocationClient and once with a place set. Both answers are collected in order, to show that
 * a failed locate does not block later ones.
 */
package com.velrinex.main.util;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.velrinex.main.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Locating as the start, sign-up and post screens ask for it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {
    /**
     * Answers from every locate() call in the test, in the order they arrived.
     */
    private final List<String> mAnswers = new ArrayList<>();

    @After
    public void tearDown() {
        // Clears the location set on the client so the next test starts without one.
        AMapLocationClient.setStandInLocation(null);
    }

    private void locate() {
        // Counting beforehand lets the wait end on exactly one new answer, since the listener may
        // be called only after startLocate returns.
        int before = mAnswers.size();
        LocationUtils.startLocate(new LocationUtils.OnLocateListener() {
            @Override
            public void onLocateFailed(String msg) {
                mAnswers.add("failed");
            }

            @Override
            public void onLocateSucceed(double lat, double lon, String address, String poiName) {
                mAnswers.add(lat + "," + lon + " " + poiName);
            }
        });
        TestApp.waitFor(() -> mAnswers.size() > before);
    }

    @Test
    public void aFailedLocateLetsALaterOneAnswer() {
        // E.g. the start screen finds no place; later the post screen asks again ("relocate").
        locate();
        // The first locate() had no place set and answered "failed"; this place is set before the
        // second one.
        AMapLocation place = new AMapLocation("lbs");
        place.setLatitude(31.2304167);
        place.setLongitude(121.4737021);
        place.setPoiName("Riverside Park");
        AMapLocationClient.setStandInLocation(place);
        locate();
        // The coordinates print with every digit, because they are joined as doubles.
        assertEquals("[failed, 31.2304167,121.4737021 Riverside Park]", mAnswers.toString());
    }
}
