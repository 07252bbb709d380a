/*
 * Sets up a BLE scan through the shared BleManager and forwards scan events to the view. The scan
 * rule keeps devices advertising the name "Bag" and stops after 60 * 1000 = 60000 ms. When
 * auto-connect is on and mBoundMac is non-empty, the scan is also limited to that MAC. A named
 * device whose MAC matches mBoundMac is connected at once; any other named device is shown to the
 * user. detachView cancels the scan and drops the callback, so nothing reaches the view
 * afterwards.
 */
package live.joinfit.main.ui.train.scan;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.util.BleUtils;
import live.joinfit.main.util.StorageUtils;

class ScanPresenter extends BasePresenter<ScanContract.IView> implements ScanContract.IPresenter {

    private BleManager mBleManager;
    private BleScanCallback mBleScanCallback;
    private boolean mAutoConnect = false;

    ScanPresenter(ScanContract.IView iView, boolean autoConnect) {
        super(iView);

        mAutoConnect = autoConnect;

        //初始化蓝牙
        mBleManager = BleManager.getInstance();

        //扫描阈值
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "Bag")   // 只扫描指定广播名的设备
                .setScanTimeOut(60 * 1000);              // 扫描超时时间

        // With auto-connect off, or with no bound MAC, the scan is not limited by address.
        if (mAutoConnect && !TextUtils.isEmpty(mBoundMac)) {
            builder.setDeviceMac(mBoundMac);
        }

        mBleManager.initScanRule(builder.build());

        mBleScanCallback = new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> bleDevices) {
                // Each callback returns early once the view has been detached.
                if (mView == null) return;
                mView.scanFinished();
            }

            @Override
            public void onScanStarted(boolean b) {
                if (mView == null) return;
                mView.scanStarted();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (mView == null) return;
                // Devices with an empty or missing name are dropped and never shown.
                if (TextUtils.isEmpty(bleDevice.getName())) return;

                // Example: with auto-connect on, a device whose MAC equals mBoundMac is connected
                // directly and never added to the dialog.
                if (mAutoConnect && TextUtils.equals(mBoundMac, bleDevice.getMac())) {
                    mView.showTips("设备已绑定,自动连接");
                    mView.connect(bleDevice);
                } else {
                    mView.showDevice(bleDevice);
                }
            }
        };
    }

    @Override
    public void doScan() {
        mBleManager.scan(mBleScanCallback);
    }

    @Override
    public void start() {

    }

    @Override
    public void detachView() {
        // Cancels any running scan before detaching, so scan results cannot arrive after the view
        // is gone.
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
        // Stores the name and MAC under fixed keys; a later save replaces both values.
        StorageUtils.put("BOUND_DEVICE_NAME", bleDevice.getName());
        StorageUtils.put("BOUND_DEVICE_MAC", bleDevice.getMac());
    }

}
