/*
 * Runs the screen that scans for BLE devices and connects one, then returns the outcome to the
 * calling activity. Intent extras decide whether the skip link is shown and whether the presenter
 * auto-connects to a bound device. ScanPresenter reports scan progress through scanStarted,
 * showDevice and scanFinished, and DeviceDialog collects the devices found. A connect is started
 * by confirming a device in the dialog or by the presenter calling connect. A listener registered
 * with BleConnectionService then reports progress: success finishes with RESULT_OK and RET_IS_SKIP
 * false, while skip finishes with RESULT_OK and RET_IS_SKIP true.
 */
package live.joinfit.main.ui.train.scan;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.telbelix.base.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import live.joinfit.main.R;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.ble.OnConnectListener;
import live.joinfit.main.service.BleConnectionService;
import live.joinfit.main.util.BleUtils;
import live.joinfit.main.widget.dialog.DeviceDialog;

public class ScanActivity extends BaseActivity<ScanPresenter> implements ScanContract.IView {

    /**
     * Intent keys the caller sets for auto-connect and skip, plus the result extra that tells the
     * caller whether the user skipped or connected.
     */
    public static final String KEY_AUTO_CONNECT = "AUTO_CONNECT";
    public static final String KEY_CAN_SKIP = "CAN_SKIP";
    public static final String RET_IS_SKIP = "RET_IS_SKIP";

    @BindView(R.id.tv_scanning)
    TextView tvScanning;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Holds every device reported during the current scan; it is cleared when a scan starts or a
     * connection begins.
     */
    private DeviceDialog mDeviceDialog;

    /**
     * Stops the scan button from starting a second scan while one is running.
     */
    private boolean mIsScanning = false;
    private boolean mCanSkip = false;
    private boolean mAutoConnect = true;
    /**
     * Set once any connection starts, so the empty-scan toast is not shown when a connect is under
     * way.
     */
    private boolean mHasAutoConnectDevice = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_scan;
    }

    @Override
    protected void initPreData(Intent intent) {
        super.initPreData(intent);
        // A missing skip extra hides the skip link, and a missing auto-connect extra means
        // auto-connect is on.
        mCanSkip = intent.getBooleanExtra(KEY_CAN_SKIP, false);
        mAutoConnect = intent.getBooleanExtra(KEY_AUTO_CONNECT, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is registered through a static call and removed again in onDestroy, so it
        // does not stay registered after this activity is gone.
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
        mDeviceDialog.setOnDialogClickListener(new DeviceDialog.OnDialogClickListener() {
            @Override
            public void onConfirm(BleDevice bleDevice, int index) {
                // The dialog index is not used; only the chosen device is connected.
                BleUtils.connect(getThis(), bleDevice);
            }

            @Override
            public void onCancel() {

            }
        });

        // GONE rather than INVISIBLE, so the hidden skip link takes no layout space.
        tvSkip.setVisibility(mCanSkip ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDevice(BleDevice bleDevice) {
        // The dialog opens on the first device found, and every later device is appended to the
        // dialog that is already open.
        if (!mDeviceDialog.isShowing()) {
            mDeviceDialog.show();
        }
        mDeviceDialog.addData(bleDevice);
    }

    @Override
    protected ScanPresenter getPresenter() {
        // Reads mAutoConnect, so this relies on initPreData having set it; otherwise the default
        // of true is used.
        return new ScanPresenter(this, mAutoConnect);
    }

    @Override
    public void scanStarted() {
        // Clears devices left over from a previous scan.
        mDeviceDialog.clear();
        tvScanning.setVisibility(View.VISIBLE);
        mIsScanning = true;
    }

    @Override
    public void scanFinished() {
        tvScanning.setVisibility(View.GONE);
        mIsScanning = false;
        // The hint toast appears only when the scan ended with nothing in the dialog and no
        // connection had started.
        if (!mHasAutoConnectDevice && mDeviceDialog.isSearchNothing()) {
            ToastUtils.showLongSafe("没有发现沙袋,请摇动沙袋唤醒\n" + "更换沙袋请先在\"我的-设备管理\"中解绑");
        }
    }

    @SuppressWarnings("all")
    private OnConnectListener mOnConnectListener = new OnConnectListener() {

        @Override
        public void onStart() {
            mDeviceDialog.clear();
            // Set for any connection start, including one confirmed by hand from the dialog.
            mHasAutoConnectDevice = true;
            waiting();
        }

        @Override
        public void onDisconnect() {

        }

        @Override
        public void onSuccess(BleDevice bleDevice) {

            hideProgress();

            // RET_IS_SKIP false tells the caller that a device really connected, as opposed to the
            // skip path.
            Intent intent = new Intent();
            intent.putExtra(RET_IS_SKIP, false);
            ScanActivity.this.setResult(Activity.RESULT_OK, intent);
            ScanActivity.this.finish();
        }

        @Override
        public void onFailure() {
            hideProgress();

            showTips("连接失败");
        }
    };

    @Override
    public void onBackPressed() {
        // Back and the back icon both finish with RESULT_CANCELED and no data.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public boolean isBluetoothOpened() {
        //检查蓝牙是否打开
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // False when the device has no Bluetooth adapter or the adapter is turned off.
            return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        }
        return false;
    }

    @Override
    public void connect(BleDevice bleDevice) {
        BleUtils.connect(this, bleDevice);
    }

    @OnClick({R.id.tv_skip, R.id.btn_scan, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_skip: {
                Intent intent = new Intent();
                intent.putExtra(RET_IS_SKIP, true);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.btn_scan: {

                // The scan needs the coarse location permission; the subscription is passed to
                // addDisposable.
                addDisposable(new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            /*检查蓝牙是否打开*/
                            if (isBluetoothOpened()) {
                                // A second tap during a scan is ignored rather than restarting the
                                // scan.
                                if (!mIsScanning) {
                                    mPresenter.doScan();
                                }
                            } else {
                                showTips("请打开蓝牙");
                                // Asks for Bluetooth to be turned on without scanning; the user
                                // must tap scan again afterwards.
                                mPresenter.openBluetooth();
                            }
                        } else {
                            showTips("请授予位置权限");
                        }
                    }
                }));

                break;
            }
            case R.id.iv_back: {
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            }
        }
    }
}
