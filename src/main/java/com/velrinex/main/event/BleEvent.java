/*
 * Pairs a BleDevice with whether it has just connected or disconnected, so listeners can react to
 * the link change. Both fields can be replaced through setters.
 */
package com.velrinex.main.event;

import com.clj.fastble.data.BleDevice;

public class BleEvent {

    public enum Type {DISCONNECT, CONNECTED}

    private Type mType;
    private BleDevice mBleDevice;

    public BleEvent(Type type, BleDevice bleDevice) {
        mType = type;
        mBleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return mBleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }
}
