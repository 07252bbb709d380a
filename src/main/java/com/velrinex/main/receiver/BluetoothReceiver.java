/*
 * Listens for the adapter state-change broadcast and passes two transitions on to
 * BleConnectionService. It starts the service with a ServiceState under the "STATE" extra:
 * BLUETOOTH_OPENED once the adapter is on, and BLUETOOTH_CLOSED as soon as it starts turning off.
 * Other states and other actions are ignored.
 */
package com.velrinex.main.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velrinex.main.ble.ServiceState;
import com.velrinex.main.service.BleConnectionService;

/**
 * 接收手机蓝牙开启或关闭的事件
 *
 */
@Deprecated
public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            return;
        }
        // -1 is the fallback when the extra is absent; it matches no case and falls through to
        // default.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                Intent serviceIntent = new Intent(context, BleConnectionService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("STATE", ServiceState.BLUETOOTH_OPENED);
                serviceIntent.putExtras(bundle);
                context.startService(serviceIntent);
                break;
            // Acting at TURNING_OFF instead of OFF informs the service before the adapter has
            // fully shut down.
            case BluetoothAdapter.STATE_TURNING_OFF:
                Intent serviceIntent2 = new Intent(context, BleConnectionService.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("STATE", ServiceState.BLUETOOTH_CLOSED);
                serviceIntent2.putExtras(bundle2);
                context.startService(serviceIntent2);
                break;
            default:
                break;
        }
    }
}
