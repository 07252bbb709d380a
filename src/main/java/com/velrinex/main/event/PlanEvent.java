/*
 * Marker event with no fields; its class alone is the message.
 */
package com.velrinex.main.event;

public class PlanEvent {

    /**
     * 默认构造函数
     */
    public PlanEvent() {
    }
}
