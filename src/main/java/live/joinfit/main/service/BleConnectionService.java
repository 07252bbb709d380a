/*
 * Manages one BLE connection through the FastBle BleManager singleton, driven by start intents
 * that carry a ServiceAction and, for CONNECT, a BleDevice extra. The connected device and the
 * listener set are static, so callers read the device and register listeners without binding, and
 * onBind returns null. Each GATT callback reaches every registered listener in registration order.
 * onConnectSuccess and onDisConnected set or clear the shared device before they notify. A
 * disconnect is also posted to the default EventBus as a BleEvent.
 */
package live.joinfit.main.service;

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

import java.util.LinkedHashSet;

import live.joinfit.main.ble.OnConnectListener;
import live.joinfit.main.ble.ServiceAction;
import live.joinfit.main.event.BleEvent;

import org.greenrobot.eventbus.EventBus;

public class BleConnectionService extends Service {
    private static final String TAG = BleConnectionService.class.getSimpleName();
    public static final String KEY_SERVICE_ACTION = "ACTION";
    public static final String KEY_SERVICE_STATE = "STATE";
    public static final String KEY_DEVICE = "DEVICE";
    private static BleDevice sBleDevice;
    /**
     * LinkedHashSet ignores a repeated listener and keeps the notification order equal to the
     * registration order.
     */
    private static LinkedHashSet<OnConnectListener> sOnConnectListeners = new LinkedHashSet<>();
    private BleManager mBleManager;

    public static BleDevice getBleDevice() {
        return sBleDevice;
    }

    public static void addOnConnectListener(OnConnectListener onConnectListener) {
        if (!sOnConnectListeners.contains(onConnectListener)) {
            sOnConnectListeners.add(onConnectListener);
        }
    }

    public static void removeOnConnectListener(OnConnectListener onConnectListener) {
        if (sOnConnectListeners.contains(onConnectListener)) {
            sOnConnectListeners.remove(onConnectListener);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBleManager = BleManager.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart of the service, and a missing action are both
        // ignored.
        if (intent != null) {
            ServiceAction action = (ServiceAction) intent.getSerializableExtra(KEY_SERVICE_ACTION);
            if (action != null) {

                switch (action) {
                    case OPEN_BLUETOOTH:
                        openBluetooth();
                        break;
                    // CLOSE_BLUETOOTH falls through to disconnect and does not switch off the
                    // adapter here.
                    case CLOSE_BLUETOOTH:
                    case DISCONNECT:
                        disconnect();
                        break;
                    case CONNECT:
                        BleDevice bleDevice = intent.getParcelableExtra(KEY_DEVICE);
                        // A CONNECT intent without a device extra does nothing.
                        if (bleDevice != null) {
                            connect(bleDevice);
                        }
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void openBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // A Service context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void connect(BleDevice bleDevice) {

        mBleManager.connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (OnConnectListener onConnectListener : sOnConnectListeners) {
                    onConnectListener.onStart();
                }
            }

            @Override
            public void onConnectFail(BleException exception) {
                for (OnConnectListener onConnectListener : sOnConnectListeners) {
                    onConnectListener.onFailure();
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Stored before notifying, so listeners that call getBleDevice already see the new
                // device.
                sBleDevice = bleDevice;
                for (OnConnectListener onConnectListener : sOnConnectListeners) {
                    onConnectListener.onSuccess(bleDevice);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                sBleDevice = null;
                for (OnConnectListener onConnectListener : sOnConnectListeners) {
                    onConnectListener.onDisconnect();
                }
                Log.d(TAG, "onDisConnected: ");
                // Posted on every disconnect, active or not, so subscribers that never registered
                // as listeners also learn of it.
                EventBus.getDefault().post(new BleEvent(BleEvent.Type.DISCONNECT, device));
            }
        });
    }

    private void disconnect() {
        // sBleDevice is cleared straight away rather than in onDisConnected, so getBleDevice
        // returns null as soon as this returns.
        mBleManager.disconnect(sBleDevice);
        sBleDevice = null;
    }

    @Override
    public void onDestroy() {
        // Disconnects every device, not only sBleDevice, before destroying the manager.
        mBleManager.disconnectAllDevice();
        mBleManager.destroy();
        super.onDestroy();
    }
}
