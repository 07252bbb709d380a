/*
 * Interfaces that pair ScanActivity with ScanPresenter: the view reports Bluetooth state and shows
 * scan results, and the presenter scans, enables Bluetooth and stores a device.
 */
package live.joinfit.main.ui.train.scan;

import com.clj.fastble.data.BleDevice;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface ScanContract {
    interface IView extends IMVPView {

        boolean isBluetoothOpened();

        void connect(BleDevice bleDevice);

        void scanStarted();

        void scanFinished();

        void showDevice(BleDevice bleDevice);
    }

    interface IPresenter extends IMVPPresenter {

        void doScan();

        void openBluetooth();

        void saveDeviceInfo(BleDevice bleDevice);
    }
}
