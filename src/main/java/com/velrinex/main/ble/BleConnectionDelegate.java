/*
 * Wraps a FastBle connection with automatic reconnection. Connection callbacks are forwarded to
 * four abstract hooks that subclasses implement. A failed connect or an unrequested disconnect
 * starts a timed retry series. Success cancels the series and resets the attempt count. A
 * requested disconnect is reported straight away as deviceDisconnected(true).
 */
package com.velrinex.main.ble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public abstract class BleConnectionDelegate {

    private BleDevice mBleDevice;
    private BleManager mBleManager;
    private static final int RETRY_COUNT = 3;
    private Disposable mRetryDisposable;
    /**
     * Counts reconnects fired by the retry timer; reset to 0 on success or once retries are
     * exhausted.
     */
    private int mRetryAttempts;

    public BleConnectionDelegate(BleDevice bleDevice, BleManager bleManager) {
        mBleDevice = bleDevice;
        mBleManager = bleManager;
    }

    public void connect() {
        mBleManager.connect(mBleDevice, new BleGattCallback() {

            @Override
            public void onStartConnect() {
                BleConnectionDelegate.this.onStartConnect();
            }

            @Override
            public void onConnectFail(BleException exception) {
                // Retry is scheduled before the subclass hears about the failure.
                retry();
                BleConnectionDelegate.this.onConnectFail(exception);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
                    mRetryDisposable.dispose();
                    mRetryDisposable = null;
                }
                mRetryAttempts = 0;
                // Keeps the device returned by the callback, so later reconnects use it.
                mBleDevice = bleDevice;
                BleConnectionDelegate.this.onConnectSuccess(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Only a disconnect that was not requested triggers reconnection.
                if (!isActiveDisConnected) {
                    retry();
                } else {
                    deviceDisconnected(true);
                }
            }
        });
    }

    /**
     * Up to RETRY_COUNT reconnects, every 3 seconds. The first comes 3 s after the failure, the
     * last 9 s after. If none succeeds, the failure of the last one reports deviceDisconnected(false).
     */
    private void retry() {
        // Failures while the timer is still running hit neither branch. Example: a failure at 0 s
        // starts the timer, and attempts run at 3, 6 and 9 s. If the first attempt fails, the
        // count is 1 and the timer is live, so nothing happens. After the third attempt fails, the
        // count is 3 and the timer has completed, so this branch fires.
        if (mRetryAttempts >= RETRY_COUNT && (mRetryDisposable == null || mRetryDisposable.isDisposed())) {
            mRetryAttempts = 0;
            deviceDisconnected(false);
            return;
        }
        if (mRetryDisposable == null || mRetryDisposable.isDisposed()) {
            // Each tick increments the count and calls connect() again, which registers a fresh
            // callback.
            mRetryDisposable = Flowable.interval(3, TimeUnit.SECONDS)
                    .take(RETRY_COUNT)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mRetryAttempts++;
                            connect();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A timer error ends the retry series as a passive disconnection.
                            deviceDisconnected(false);
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                            // The outcome of the last attempt is reported by its own callback.
                        }
                    });
        }
    }

    public abstract void onStartConnect();

    public abstract void onConnectFail(BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice);

    public abstract void deviceDisconnected(boolean isActiveDisConnected);

}
