package com.velrinex.main.event;

/**
 * 功能描述: 请注册事件
 *
 */
public class RegisterEvent {

    /**
     * 默认构造函数
     */
    public RegisterEvent() {
    }
}
