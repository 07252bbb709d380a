/*
 * Runs BLE scans for the scan screen through the shared BleManager and passes the results to the
 * view. The constructor sets a global scan rule: fuzzy name match on "Bag", a 60-second timeout
 * and, when auto-connect is on and mBoundMac is non-empty, that MAC only. During a scan, a device
 * whose MAC equals mBoundMac is connected through the view, and any other device is shown.
 * detachView cancels the scan and drops the callback.
 */
package com.velrinex.main.ui.train.scan;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.util.BleUtils;
import com.velrinex.main.util.StorageUtils;

import java.util.List;

class ScanPresenter extends BasePresenter<ScanContract.IView>
        implements ScanContract.IPresenter {

    private boolean mAutoConnect = false;
    private BleManager mBleManager;
    private BleScanCallback mBleScanCallback;

    ScanPresenter(ScanContract.IView view, boolean autoConnect) {
        super(view);
        mAutoConnect = autoConnect;

        mBleManager = BleManager.getInstance();
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "Bag")
                .setScanTimeOut(60 * 1000);
        // With auto-connect on and a bound MAC, the rule also filters by that MAC, so other
        // devices are not reported.
        if (mAutoConnect && !TextUtils.isEmpty(mBoundMac)) {
            builder.setDeviceMac(mBoundMac);
        }
        BleScanRuleConfig config = builder.build();
        mBleManager.initScanRule(config);

        mBleScanCallback = new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                if (mView == null) {
                    return;
                }
                mView.scanStarted();
            }

            @Override
            public void onScanning(BleDevice result) {
                // Results with an empty name are dropped, and a null mView means the view was
                // detached during the scan.
                if (mView == null || TextUtils.isEmpty(result.getName())) {
                    return;
                }

                // For example, with auto-connect on and mBoundMac set, a result carrying that MAC
                // calls connect instead of showDevice.
                if (mAutoConnect && TextUtils.equals(mBoundMac, result.getMac())) {
                    mView.showTips("设备已绑定,自动连接");
                    mView.connect(result);
                } else {
                    mView.showDevice(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (mView == null) {
                    return;
                }
                mView.scanFinished();
            }
        };
    }

    @Override
    public void start() {

    }

    @Override
    public void doScan() {
        mBleManager.scan(mBleScanCallback);
    }

    @Override
    public void detachView() {
        // The scan is cancelled before the callback is dropped, so no late result reaches a
        // detached view.
        mBleManager.cancelScan();
        mBleScanCallback = null;
        super.detachView();
    }

    @Override
    public void openBluetooth() {
        BleUtils.openBluetooth(mView.getThis());
    }

    @Override
    public void saveDeviceInfo(BleDevice bleDevice) {
        // Stored under fixed keys as the name and MAC of the device that just connected.
        StorageUtils.put("BOUND_DEVICE_NAME", bleDevice.getName());
        StorageUtils.put("BOUND_DEVICE_MAC", bleDevice.getMac());
    }
}
