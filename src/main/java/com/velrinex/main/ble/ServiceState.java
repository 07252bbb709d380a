package com.velrinex.main.ble;

public enum  ServiceState {
    // 蓝牙已经被打开
    BLUETOOTH_OPENED,
    // 蓝牙已经被关闭
    BLUETOOTH_CLOSED,
    // 已经连接至蓝牙设备
    CONNECTED,
    // 正在通知蓝牙
    NOTIFYING,
    /**
     * Notifying paused, as distinct from NOTIFY_STOPPED.
     */
    NOTIFYING_PAUSE,
    // 通知蓝牙已停止
    NOTIFY_STOPPED,
    // 已经断开了蓝牙连接
    DISCONNECTED,
}
