/*
 * Defines the MVP contract for the scan screen. The presenter drives a BLE scan and reports its
 * start, each found device and its end to the view, which also says whether Bluetooth is on and
 * performs connections. The presenter also turns Bluetooth on and stores the chosen device.
 */
package com.velrinex.main.ui.train.scan;

import com.clj.fastble.data.BleDevice;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface ScanContract {
    interface IView extends IMVPView {
        /**
         * 扫描开始
         */
        void scanStarted();

        /**
         * 扫描设备
         *
         * @param bleDevice 设备
         */
        void showDevice(BleDevice bleDevice);

        /**
         * 扫描结束
         */
        void scanFinished();

        /**
         * 蓝牙是否开启
         */
        boolean isBluetoothOpened();

        /**
         * 连接设备
         *
         * @param bleDevice 设备
         */
        void connect(BleDevice bleDevice);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * 扫描
         */
        void doScan();

        /**
         * 打开蓝牙
         */
        void openBluetooth();

        /**
         * 保存设备信息到本地
         */
        void saveDeviceInfo(BleDevice bleDevice);
    }
}
