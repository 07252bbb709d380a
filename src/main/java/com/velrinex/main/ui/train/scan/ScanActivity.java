/*
 * Screen that scans for BLE devices and returns either a connection result or a skip result to its
 * caller. Tapping the scan button requests coarse location, checks Bluetooth, then asks
 * ScanPresenter to scan. The presenter calls back scanStarted, showDevice and scanFinished, which
 * fill a DeviceDialog with the devices it finds. A device picked in the dialog, or one the
 * presenter auto-connects, goes through BleUtils.connect, and the outcome arrives on
 * mOnConnectListener, which is registered with BleConnectionService from onCreate to onDestroy. A
 * successful connection finishes with RESULT_OK and RET_IS_SKIP false, skip finishes with
 * RESULT_OK and true, and back finishes with RESULT_CANCELED.
 */
package com.velrinex.main.ui.train.scan;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.velrinex.main.R;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.ble.OnConnectListener;
import com.velrinex.main.service.BleConnectionService;
import com.velrinex.main.util.BleUtils;
import com.velrinex.main.widget.dialog.DeviceDialog;
import com.telbelix.base.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ScanActivity extends BaseActivity<ScanPresenter> implements ScanContract.IView {

    /**
     * Intent extra keys read in initPreData; when an extra is absent, auto-connect defaults to
     * true and skip to false.
     */
    public static final String KEY_AUTO_CONNECT = "AUTO_CONNECT";
    public static final String KEY_CAN_SKIP = "CAN_SKIP";

    /**
     * Result extra that is true when the user skipped and false after a successful connection.
     */
    public static final String RET_IS_SKIP = "RET_IS_SKIP";

    @BindView(R.id.tv_scanning)
    TextView tvScanning;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Set by scanStarted and cleared by scanFinished, so the scan button does not start a second
     * scan while one is running.
     */
    private boolean mIsScanning = false;
    private DeviceDialog mDeviceDialog;
    private boolean mCanSkip = false;
    private boolean mAutoConnect = true;
    /**
     * Set when any connection attempt starts, including one picked from the dialog, so that
     * scanFinished then skips the nothing-found toast.
     */
    private boolean mHasAutoConnectDevice = false;

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        mCanSkip = intent.getBooleanExtra(KEY_CAN_SKIP, false);
        mAutoConnect = intent.getBooleanExtra(KEY_AUTO_CONNECT, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the service class here and removed in onDestroy, so connection callbacks
        // stop reaching this activity once it is destroyed.
        BleConnectionService.addOnConnectListener(mOnConnectListener);
    }

    @Override
    protected void onDestroy() {
        BleConnectionService.removeOnConnectListener(mOnConnectListener);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mDeviceDialog = new DeviceDialog(this);
        mDeviceDialog.setOnDialogClickListener(
                new DeviceDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(BleDevice bleDevice, int position) {
                        // A dialog pick connects directly, and the result comes back through
                        // mOnConnectListener rather than as a return value.
                        BleUtils.connect(getThis(), bleDevice);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );

        // The skip link shows only when the caller passed KEY_CAN_SKIP as true.
        tvSkip.setVisibility(mCanSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    protected ScanPresenter getPresenter() {
        // The presenter takes mAutoConnect once, in its constructor, and uses it to build its scan
        // rule.
        return new ScanPresenter(this, mAutoConnect);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_scan;
    }

    @Override
    public void scanStarted() {
        // Clears devices left over from the previous scan before new results arrive.
        mDeviceDialog.clear();
        tvScanning.setVisibility(View.VISIBLE);
        mIsScanning = true;
    }

    @Override
    public void showDevice(BleDevice bleDevice) {
        // The dialog opens on the first reported device, and each later device is appended to it.
        if (!mDeviceDialog.isShowing()) {
            mDeviceDialog.show();
        }
        mDeviceDialog.addData(bleDevice);
    }

    @Override
    public void scanFinished() {
        tvScanning.setVisibility(View.GONE);
        mIsScanning = false;
        // The toast appears only when no connection was started and the dialog reports that
        // nothing was found.
        if (!mHasAutoConnectDevice && mDeviceDialog.isSearchNothing()) {
            ToastUtils.showLongSafe("没有发现沙袋,请摇动沙袋唤醒\n更换沙袋请先在\"我的-设备管理\"中解绑");
        }
    }

    private OnConnectListener mOnConnectListener = new OnConnectListener() {
        @Override
        public void onStart() {
            // Starting a connection empties the dialog and shows a waiting indicator, which
            // onSuccess and onFailure hide again.
            mDeviceDialog.clear();
            mHasAutoConnectDevice = true;
            waiting();
        }

        @Override
        public void onSuccess(BleDevice bleDevice) {
            hideProgress();
            // The device is saved before finishing, so by the time the caller gets RESULT_OK its
            // name and MAC are already stored.
            mPresenter.saveDeviceInfo(bleDevice);
            Intent intent = new Intent();
            intent.putExtra(RET_IS_SKIP, false);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure() {
            hideProgress();
            // On failure the activity stays open, so the user can scan again or pick another
            // device.
            showTips("连接失败");
        }

        @Override
        public void onDisconnect() {

        }
    };

    @Override
    public void onBackPressed() {
        // Back reports RESULT_CANCELED, the same result the back icon gives.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean isBluetoothOpened() {
        // Returns false when the manager or the adapter is missing, so a device without Bluetooth
        // is treated as having Bluetooth off.
        BluetoothManager bluetoothManager =
                (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    @Override
    public void connect(BleDevice bleDevice) {
        // The presenter calls this to auto-connect to the device with the bound MAC.
        BleUtils.connect(this, bleDevice);
    }

    @OnClick({R.id.btn_scan, R.id.iv_back, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan: {
                // The request is tracked through addDisposable. Android requires location
                // permission to receive BLE scan results from version 6.0 on.
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean integer) throws Exception {
                                if (integer) {
                                    // With permission granted, this scans only if Bluetooth is on
                                    // and no scan is running. Otherwise it asks the presenter to
                                    // turn Bluetooth on, and nothing rescans by itself afterwards,
                                    // so the user must tap scan again.
                                    if (isBluetoothOpened()) {
                                        if (!mIsScanning) {
                                            mPresenter.doScan();
                                        }
                                    } else {
                                        showTips("请打开蓝牙");
                                        mPresenter.openBluetooth();
                                    }
                                } else {
                                    showTips("请授予位置权限");
                                }
                            }
                        })
                );
                break;
            }
            case R.id.iv_back: {
                setResult(RESULT_CANCELED);
                finish();
                break;
            }
            // Skip returns RESULT_OK with RET_IS_SKIP set to true, so the caller can go on without
            // a device.
            case R.id.tv_skip: {
                Intent intent = new Intent();
                intent.putExtra(RET_IS_SKIP, true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            default:
                break;
        }
    }
}
