/*
 * Callbacks for a device connection's start, failure, success and disconnection.
 */
package com.velrinex.main.ble;

import com.clj.fastble.data.BleDevice;

public interface OnConnectListener {

    void onStart();

    void onFailure();

    void onSuccess(BleDevice bleDevice);

    void onDisconnect();

}
