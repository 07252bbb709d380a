package com.velrinex.main.ble;

/**
 * 蓝牙服务行为枚举
 */
public enum  ServiceAction {
    /**
     * 打开蓝牙
     */
    OPEN_BLUETOOTH,
    /**
     * 关闭蓝牙
     */
    CLOSE_BLUETOOTH,
    /**
     * 连接到指定的蓝牙设备
     */
    CONNECT,
    /**
     * 开始通知设备（特征值）
     */
    START_NOTIFY,
    /**
     * 停止通知设备（特征值）
     */
    STOP_NOTIFY,
    /**
     * 断开蓝牙
     */
    DISCONNECT,
    /**
     * 下一个动作
     */
    NEXT_ACTION,
    /**
     * 暂停通知蓝牙
     */
    PAUSE_NOTIFYING,
    /**
     * 恢复通知蓝牙
     */
    RESUME_NOTIFYING,
}
