// Stand-in for the AMap search SDK (com.amap.api.services): the address of a point, built by a run
// and handed to GeocodeSearch.setStandInAddress. The lists come back as fresh modifiable copies.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only these five strings and the poi and aoi lists, while the AMap class also carries a
 * street number, roads, area codes and more; unset strings read as empty text.
 */
public class RegeocodeAddress {

    private String mFormatAddress = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";
    private String mTownship = "";
    private List<PoiItem> mPois = new ArrayList<>();
    private List<AoiItem> mAois = new ArrayList<>();

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public void setFormatAddress(String formatAddress) {
        mFormatAddress = formatAddress;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public String getTownship() {
        return mTownship;
    }

    public void setTownship(String township) {
        mTownship = township;
    }

    public List<PoiItem> getPois() {
        return new ArrayList<>(mPois);
    }

    public void setPois(List<PoiItem> pois) {
        mPois = new ArrayList<>(pois);
    }

    public List<AoiItem> getAois() {
        return new ArrayList<>(mAois);
    }

    public void setAois(List<AoiItem> aois) {
        mAois = new ArrayList<>(aois);
    }
}
