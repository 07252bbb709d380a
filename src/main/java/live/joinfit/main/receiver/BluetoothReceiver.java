/*
 * Listens for Bluetooth adapter state changes and forwards them to BleConnectionService by
 * starting it with a STATE extra: BLUETOOTH_OPENED when the adapter is on, BLUETOOTH_CLOSED when
 * it begins turning off. Other states and other broadcast actions are ignored.
 */
package live.joinfit.main.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import live.joinfit.main.ble.ServiceState;
import live.joinfit.main.service.BleConnectionService;

/**
 * 蓝牙广播接收者
 *
 * @deprecated 已弃用
 */
@Deprecated
 public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            // -1 is the fallback when the extra is missing; it matches no case, so nothing
            // happens.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                case BluetoothAdapter.STATE_ON:
                    Intent startIntent = new Intent(context, BleConnectionService.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("STATE", ServiceState.BLUETOOTH_OPENED);
                    startIntent.putExtras(bundle);
                    context.startService(startIntent);
                    break;
                // Closing is reported at STATE_TURNING_OFF, before the adapter reaches STATE_OFF;
                // STATE_OFF itself is not handled.
                case BluetoothAdapter.STATE_TURNING_OFF:
                    Intent stopIntent = new Intent(context, BleConnectionService.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("STATE", ServiceState.BLUETOOTH_CLOSED);
                    stopIntent.putExtras(bundle1);
                    // The close case also uses startService; the service tells the two cases apart
                    // only by the STATE extra.
                    context.startService(stopIntent);
                    break;
            }
        }
     }
 }
