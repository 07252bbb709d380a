// Stand-in for FastBle (com.clj.fastble): a found BLE device, its name and address.
package com.clj.fastble.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the name and address are kept and parcelled here, unlike FastBle's BleDevice, which also
 * carries the BluetoothDevice, RSSI and scan record.
 */
public class BleDevice implements Parcelable {

    private final String mName;
    private final String mMac;

    public BleDevice(String name, String mac) {
        mName = name;
        mMac = mac;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mMac);
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel source) {
            return new BleDevice(source.readString(), source.readString());
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };
}
