package live.joinfit.main.event;

import com.clj.fastble.data.BleDevice;

/**
 * Type and device can both be replaced by setters, so a receiver sees the values set last, not
 * necessarily those given to the constructor.
 */
public class BleEvent {
    /** BLE 事件类型 */
    public enum Type {
        /** 断开连接 */
        DISCONNECT,
        /** 已连接 */
        CONNECTED
    }

    /** BLE 事件类型 */
    private Type mType;
    /** BLE 设备 */
    private BleDevice mBleDevice;

    /**
     * 构造方法
     *
     * @param type BLE 事件类型
     * @param bleDevice BLE 设备
     */
    public BleEvent(Type type, BleDevice bleDevice) {
        mType = type;
        mBleDevice = bleDevice;
    }

    public BleDevice getBleDevice() {
        return mBleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }
}
