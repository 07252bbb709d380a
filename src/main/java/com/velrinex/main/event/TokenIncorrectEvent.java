package com.velrinex.main.event;

/**
 * 功能描述: 令牌错误事件
 *
 */
public class TokenIncorrectEvent {
    /**
     * 默认构造函数
     */
    public TokenIncorrectEvent() {
    }
}
