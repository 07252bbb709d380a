/*
 * Carries a shipping recipient: name, four region fields, street address and phone. Gson reads
 * each region field from either its code key or its name key. The class also implements
 * Parcelable, writing and reading its seven strings in one fixed order.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReceiverInfo extends CommonResult implements Parcelable {

    /**
     * shipmentPerson : string
     * countryCode : string
     * provinceCode : string
     * cityCode : string
     * districtCode : string
     * shipmentAddress : string
     * contactTel : string
     */

    private String shipmentPerson;
    /**
     * value is the key Gson writes, and alternate lets it read either countryCode or countryName
     * into this field; if both keys appear in one object, the one read last wins.
     */
    @SerializedName(value = "countryCode", alternate = {"countryName"})
    private String countryName;
    /**
     * Same code-or-name mapping as countryName; the stored value is whatever the response sent,
     * whether code or name.
     */
    @SerializedName(value = "provinceCode", alternate = {"provinceName"})
    private String provinceName;
    @SerializedName(value = "cityCode", alternate = {"cityName"})
    private String cityName;
    @SerializedName(value = "districtCode", alternate = {"districtName"})
    private String districtName;
    private String shipmentAddress;
    private String contactTel;

    /**
     * Reads the seven strings in the order writeToParcel writes them, so any new field must go at
     * the same position on both sides.
     */
    protected ReceiverInfo(Parcel in) {
        shipmentPerson = in.readString();
        countryName = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        shipmentAddress = in.readString();
        contactTel = in.readString();
    }

    /**
     * Writes each string, null included, in the constructor's read order; writeString accepts
     * null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shipmentPerson);
        dest.writeString(countryName);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(shipmentAddress);
        dest.writeString(contactTel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding a ReceiverInfo, for example
     * from an Intent extra or a Bundle.
     */
    public static final Creator<ReceiverInfo> CREATOR = new Creator<ReceiverInfo>() {
        @Override
        public ReceiverInfo createFromParcel(Parcel in) {
            return new ReceiverInfo(in);
        }

        @Override
        public ReceiverInfo[] newArray(int size) {
            return new ReceiverInfo[size];
        }
    };

    /**
     * Getters in this class return stored values as they are, so null passes through to callers,
     * unlike the null-to-empty getters elsewhere.
     */
    public String getShipmentPerson() {
        return shipmentPerson;
    }

    public void setShipmentPerson(String shipmentPerson) {
        this.shipmentPerson = shipmentPerson;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getShipmentAddress() {
        return shipmentAddress;
    }

    public void setShipmentAddress(String shipmentAddress) {
        this.shipmentAddress = shipmentAddress;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }
}
