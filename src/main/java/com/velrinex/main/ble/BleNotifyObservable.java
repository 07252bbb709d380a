/*
 * Observable that emits the raw bytes of each notification from one fixed GATT service and
 * characteristic of a device. Each subscription creates its own Listener, which is both the
 * FastBle notify callback and the subscriber's Disposable. Disposing completes the observer and
 * stops notify. A notify failure errors the observer and also stops notify.
 */
package com.velrinex.main.ble;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class BleNotifyObservable extends Observable<byte[]> {

    private static final String TAG = "BleNotifyObservable";
    private BleDevice mBleDevice;

    public BleNotifyObservable(BleDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    @Override
    protected void subscribeActual(Observer<? super byte[]> observer) {
        Listener listener = new Listener(mBleDevice, observer);
        // The Disposable is handed over before notify starts, so the observer can cancel before
        // any data arrives.
        observer.onSubscribe(listener);
        BleManager
                .getInstance()
                .notify(mBleDevice, "0000180d-0000-1000-8000-00805f9b34fb", "00002a37-0000-1000-8000-00805f9b34fb", listener);
    }

    private static class Listener extends BleNotifyCallback implements Disposable{

        private BleDevice mBleDevice;
        private Observer<? super byte[]> mObserver;
        /**
         * Whichever of dispose or failure flips this first runs its terminal path; the other then
         * does nothing.
         */
        private final AtomicBoolean unsubscribed = new AtomicBoolean();

        Listener(BleDevice bleDevice, Observer<? super byte[]> observer) {
            mBleDevice = bleDevice;
            mObserver = observer;
        }

        @Override
        public void onNotifySuccess() {
            // The observer already got its Disposable in subscribeActual, before notify was started.
        }

        @Override
        public void onNotifyFailure(BleException exception) {
            if (unsubscribed.compareAndSet(false, true)) {
                // Only the exception's description text reaches the observer, wrapped in a plain
                // Throwable.
                mObserver.onError(new Throwable(exception.getDescription()));
                BleManager.getInstance().stopNotify(mBleDevice, "0000180d-0000-1000-8000-00805f9b34fb", "00002a37-0000-1000-8000-00805f9b34fb");
            }
        }

        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Each notification's byte array is passed on unchanged.
            mObserver.onNext(data);
        }

        @Override
        public void dispose() {
            if (unsubscribed.compareAndSet(false, true)) {
                onDispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return unsubscribed.get();
        }

        private void onDispose() {
            // Downstream receives onComplete when the subscription is disposed.
            mObserver.onComplete();
            BleManager.getInstance().stopNotify(mBleDevice, "0000180d-0000-1000-8000-00805f9b34fb", "00002a37-0000-1000-8000-00805f9b34fb");
        }
    }
}
