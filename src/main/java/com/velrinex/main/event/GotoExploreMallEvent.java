package com.velrinex.main.event;

/**
 * 接收前往探索商城事件
 *
 */
public class GotoExploreMallEvent {
}
