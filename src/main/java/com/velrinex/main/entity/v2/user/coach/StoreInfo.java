/*
 * Holds one store's name, pictures, address, position, contact and comment, and carries them
 * between screens inside a Parcel. The Parcel constructor reads the seven strings back in the
 * order writeToParcel writes them, so the two must stay in step. String getters give "" for null
 * fields.
 */
package com.velrinex.main.entity.v2.user.coach;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrinex.main.entity.CommonResult;

/**
 * A coach's store. Parcelable so the edit screen can receive it; only the store fields are
 * parceled, not code and message.
 */
public class StoreInfo extends CommonResult implements Parcelable {
    private String storeId;
    private String name;
    /**
     * Picture URLs joined by ",".
     */
    private String imageUrl;
    private String address;
    /**
     * "latitude,longitude"
     */
    private String coordinate;
    private String contact;
    private String comment;

    public StoreInfo() {
    }

    /**
     * Reads storeId first and comment last; a new field has to be added at the same position here
     * and in writeToParcel.
     */
    protected StoreInfo(Parcel in) {
        storeId = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        address = in.readString();
        coordinate = in.readString();
        contact = in.readString();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(address);
        dest.writeString(coordinate);
        dest.writeString(contact);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name to rebuild a StoreInfo from a Parcel.
     */
    public static final Creator<StoreInfo> CREATOR = new Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel in) {
            return new StoreInfo(in);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            return new StoreInfo[size];
        }
    };

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the whole joined string; in Java "".split(",") yields one empty element, not none,
     * so an empty value needs checking before it is split.
     */
    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * An unset coordinate comes back as "", which has no comma to separate latitude from
     * longitude.
     */
    public String getCoordinate() {
        return coordinate == null ? "" : coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getContact() {
        return contact == null ? "" : contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
