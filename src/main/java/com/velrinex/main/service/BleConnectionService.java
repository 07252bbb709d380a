/*
 * Manages Bluetooth Low Energy connections as a started service. Callers send intents whose extras
 * carry a ServiceState, a ServiceAction and, for CONNECT, a BleDevice. Connection work goes
 * through the BleManager singleton, and its callbacks are passed to every listener in a static
 * set, in the order the listeners were added. The connected device is kept in a static field that
 * getBleDevice reads without binding, and onBind returns null, so the service cannot be bound. A
 * disconnect is also posted on the EventBus as a BleEvent.
 */
package com.velrinex.main.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.velrinex.main.ble.OnConnectListener;
import com.velrinex.main.ble.ServiceAction;
import com.velrinex.main.ble.ServiceState;
import com.velrinex.main.event.BleEvent;

import java.util.LinkedHashSet;

import org.greenrobot.eventbus.EventBus;

public class BleConnectionService extends Service {

    private static final String TAG = BleConnectionService.class.getSimpleName();

    public static final String KEY_SERVICE_STATE = "STATE";
    public static final String KEY_SERVICE_ACTION = "ACTION";
    public static final String KEY_DEVICE = "DEVICE";
    private BleManager mBleManager;

    /**
     * Set on a successful connection and set to null on any disconnect; static, so it is readable
     * even when the service is not running.
     */
    private static BleDevice sBleDevice;

    /**
     * Static and insertion-ordered; a listener stays registered until removed, whether or not the
     * service is alive.
     */
    private static LinkedHashSet<OnConnectListener> sOnConnectListeners = new LinkedHashSet<>();

    public static BleDevice getBleDevice() {
        return sBleDevice;
    }

    public static void addOnConnectListener(OnConnectListener listener) {
        // A listener already in the set is not added again and keeps its original place in the
        // notification order.
        if (!sOnConnectListeners.contains(listener)) {
            sOnConnectListeners.add(listener);
        }
    }

    public static void removeOnConnectListener(OnConnectListener listener) {
        if (sOnConnectListeners.contains(listener)) {
            sOnConnectListeners.remove(listener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBleManager = BleManager.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may pass a null intent when it restarts the service; such a start is ignored.
        if (null != intent) {
            // BluetoothReceiver reports the adapter going off: the connection is dropped.
            if (intent.getSerializableExtra(KEY_SERVICE_STATE) == ServiceState.BLUETOOTH_CLOSED) {
                disconnect();
            }
            // State and action are read separately, so one intent can carry both, and both are
            // handled, state first.
            ServiceAction action = (ServiceAction) intent.getSerializableExtra(KEY_SERVICE_ACTION);
            if (null != action) {
                switch (action) {
                    case CONNECT:
                        BleDevice device = intent.getParcelableExtra(KEY_DEVICE);
                        if (null != device)
                            connect(device);
                        break;
                    case OPEN_BLUETOOTH:
                        openBluetooth();
                        break;
                    // Only the connection is dropped; the adapter itself is not switched off.
                    case CLOSE_BLUETOOTH:
                        disconnect();
                        break;
                    case DISCONNECT:
                        disconnect();
                        break;
                }
            }
        }
        // Returns the default start mode of Service.
        return super.onStartCommand(intent, flags, startId);
    }

    private void openBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // Starting an activity from a service context needs a new task; without this flag
        // startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void connect(final BleDevice device) {
        mBleManager.connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (OnConnectListener listener : sOnConnectListeners)
                    listener.onStart();
            }

            @Override
            public void onConnectFail(BleException exception) {
                for (OnConnectListener listener : sOnConnectListeners)
                    listener.onFailure();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stored before the listeners run, so getBleDevice already returns this device
                // inside onSuccess.
                sBleDevice = bleDevice;
                for (OnConnectListener listener : sOnConnectListeners)
                    listener.onSuccess(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Cleared before the listeners run, so during onDisconnect getBleDevice returns
                // null.
                sBleDevice = null;
                for (OnConnectListener listener : sOnConnectListeners)
                    listener.onDisconnect();
                Log.d(TAG, "onDisConnected: ");
                // Also reaches EventBus subscribers that registered no OnConnectListener.
                EventBus.getDefault().post(new BleEvent(BleEvent.Type.DISCONNECT, device));
            }
        });
    }

    private void disconnect() {
        // Uses the stored device, which is null if no connection has succeeded, and clears it at
        // once instead of waiting for onDisConnected.
        mBleManager.disconnect(sBleDevice);
        sBleDevice = null;
    }

    @Override
    public void onDestroy() {
        // Every device is disconnected before the manager is destroyed, then the service shuts
        // down.
        mBleManager.disconnectAllDevice();
        mBleManager.destroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
