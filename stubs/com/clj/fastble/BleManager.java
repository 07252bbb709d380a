// Stand-in for FastBle (com.clj.fastble): the BLE training device. There is no radio here: a run
// adds simulated devices with addSimulatedDevice and feeds notify frames with feedNotify. Scans
// report the added devices that match the scan rule and end when the rule's time-out passes or
// cancelScan is called, connects succeed for added devices, and a started notify delivers the fed
// frames. Every callback is posted to the main looper.
package com.clj.fastble;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {

    private static final Object SCAN_TOKEN = new Object();
    private static final BleManager INSTANCE = new BleManager();

    /** Simulated devices by address, in the order they were added. */
    private static final Map<String, BleDevice> DEVICES = new LinkedHashMap<>();
    /** Frames fed for a device while no notify was open on it, delivered when one opens. */
    private static final Map<String, List<byte[]>> PENDING_FRAMES = new LinkedHashMap<>();

    private final Map<String, BleGattCallback> mConnected = new LinkedHashMap<>();
    private final Map<String, BleDevice> mConnectedDevices = new LinkedHashMap<>();
    private final Map<String, BleNotifyCallback> mNotifying = new LinkedHashMap<>();
    private BleScanRuleConfig mScanRule;
    /** The running scan's callback and the devices it found; null when no scan runs. */
    private BleScanCallback mScanCallback;
    private List<BleDevice> mFound;
    private Handler mHandler;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /** Adds a device that later scans find and connects reach. */
    public static BleDevice addSimulatedDevice(String name, String mac) {
        BleDevice device = new BleDevice(name, mac);
        synchronized (INSTANCE) {
            DEVICES.put(mac, device);
        }
        return device;
    }

    /** Removes a device; if it was connected, the app sees an unexpected disconnect. */
    public static void removeSimulatedDevice(String mac) {
        synchronized (INSTANCE) {
            DEVICES.remove(mac);
            PENDING_FRAMES.remove(mac);
            INSTANCE.drop(mac, false);
        }
    }

    /** Feeds one notify frame from the device, as if it had sent it. */
    public static void feedNotify(String mac, byte[] frame) {
        synchronized (INSTANCE) {
            BleNotifyCallback callback = INSTANCE.mNotifying.get(mac);
            if (callback == null) {
                List<byte[]> frames = PENDING_FRAMES.get(mac);
                if (frames == null) {
                    frames = new ArrayList<>();
                    PENDING_FRAMES.put(mac, frames);
                }
                frames.add(frame);
            } else {
                INSTANCE.deliver(mac, callback, frame);
            }
        }
    }

    /** Forgets every simulated device, connection and fed frame. */
    public static void resetSimulation() {
        synchronized (INSTANCE) {
            DEVICES.clear();
            PENDING_FRAMES.clear();
            INSTANCE.mConnected.clear();
            INSTANCE.mConnectedDevices.clear();
            INSTANCE.mNotifying.clear();
            INSTANCE.mScanRule = null;
            INSTANCE.mScanCallback = null;
            INSTANCE.handler().removeCallbacksAndMessages(null);
        }
    }

    public synchronized void initScanRule(BleScanRuleConfig config) {
        mScanRule = config;
    }

    public synchronized void scan(final BleScanCallback callback) {
        cancelScan();
        mScanCallback = callback;
        mFound = new ArrayList<>();
        postScan(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        for (final BleDevice device : DEVICES.values()) {
            if (mScanRule != null && !mScanRule.matches(device)) {
                continue;
            }
            mFound.add(device);
            postScan(new Runnable() {
                @Override
                public void run() {
                    callback.onScanning(device);
                }
            });
        }
        // The scan lasts the rule's time-out, as a radio's would, unless it is cancelled first.
        long timeOut = mScanRule == null ? 0 : mScanRule.getScanTimeOut();
        handler().postAtTime(new Runnable() {
            @Override
            public void run() {
                endScan();
            }
        }, SCAN_TOKEN, SystemClock.uptimeMillis() + timeOut);
    }

    /** Stops a running scan, which then reports what it found. */
    public synchronized void cancelScan() {
        handler().removeCallbacksAndMessages(SCAN_TOKEN);
        endScan();
    }

    private synchronized void endScan() {
        final BleScanCallback callback = mScanCallback;
        final List<BleDevice> found = mFound;
        mScanCallback = null;
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanFinished(found);
                }
            });
        }
    }

    public synchronized void connect(final BleDevice device, final BleGattCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConnect();
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (BleManager.this) {
                    if (device == null || !DEVICES.containsKey(device.getMac())) {
                        callback.onConnectFail(new BleException("device not found"));
                        return;
                    }
                    mConnected.put(device.getMac(), callback);
                    mConnectedDevices.put(device.getMac(), device);
                }
                callback.onConnectSuccess(device, null, 0);
            }
        });
    }

    public synchronized void notify(BleDevice device, String uuidService, String uuidNotify,
                                    final BleNotifyCallback callback) {
        if (device == null || !mConnected.containsKey(device.getMac())) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onNotifyFailure(new BleException("device not connected"));
                }
            });
            return;
        }
        String mac = device.getMac();
        mNotifying.put(mac, callback);
        post(new Runnable() {
            @Override
            public void run() {
                callback.onNotifySuccess();
            }
        });
        List<byte[]> frames = PENDING_FRAMES.remove(mac);
        if (frames != null) {
            for (byte[] frame : frames) {
                deliver(mac, callback, frame);
            }
        }
    }

    public synchronized boolean stopNotify(BleDevice device, String uuidService, String uuidNotify) {
        return device != null && mNotifying.remove(device.getMac()) != null;
    }

    public synchronized void disconnect(BleDevice device) {
        if (device != null) {
            drop(device.getMac(), true);
        }
    }

    public synchronized void disconnectAllDevice() {
        for (String mac : new ArrayList<>(mConnected.keySet())) {
            drop(mac, true);
        }
    }

    public synchronized void destroy() {
        cancelScan();
        mConnected.clear();
        mConnectedDevices.clear();
        mNotifying.clear();
        mScanRule = null;
    }

    private void drop(String mac, final boolean active) {
        final BleGattCallback callback = mConnected.remove(mac);
        final BleDevice device = mConnectedDevices.remove(mac);
        mNotifying.remove(mac);
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onDisConnected(active, device, null, 0);
                }
            });
        }
    }

    /** Delivers the frame unless the notify was stopped before the post ran. */
    private void deliver(final String mac, final BleNotifyCallback callback, final byte[] frame) {
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (BleManager.this) {
                    if (mNotifying.get(mac) != callback) {
                        return;
                    }
                }
                callback.onCharacteristicChanged(frame);
            }
        });
    }

    private void post(Runnable runnable) {
        handler().post(runnable);
    }

    private void postScan(Runnable runnable) {
        handler().postAtTime(runnable, SCAN_TOKEN, SystemClock.uptimeMillis());
    }

    private synchronized Handler handler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }
}
