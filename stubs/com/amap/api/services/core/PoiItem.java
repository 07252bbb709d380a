// Stand-in for the AMap search SDK (com.amap.api.services): a place near an address.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {

    private final String mPoiId;
    private final LatLonPoint mPoint;
    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        mPoiId = poiId;
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only these four fields in an order CREATOR reads back; the library's parcel holds
        // many more fields, so the two formats don't mix.
        dest.writeString(mPoiId);
        dest.writeInt(mPoint == null ? 0 : 1);
        if (mPoint != null) {
            dest.writeDouble(mPoint.getLatitude());
            dest.writeDouble(mPoint.getLongitude());
        }
        dest.writeString(mTitle);
        dest.writeString(mSnippet);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel source) {
            String poiId = source.readString();
            LatLonPoint point = source.readInt() == 0 ? null
                    : new LatLonPoint(source.readDouble(), source.readDouble());
            return new PoiItem(poiId, point, source.readString(), source.readString());
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
