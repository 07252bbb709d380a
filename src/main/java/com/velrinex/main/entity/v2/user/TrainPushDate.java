/*
 * Holds a reminder time string and a reminder dates string on top of the shared CommonResult
 * fields. Both getters return an empty string in place of null, so callers need no null check.
 */
package com.velrinex.main.entity.v2.user;

import com.velrinex.main.entity.CommonResult;

/**
 * 功能描述: 运动提醒时间实体类
 *
 */
public class TrainPushDate extends CommonResult {

    private String remindingTime;// 提醒时间
    private String remindDates;// 提醒日期

    public String getRemindingTime() {
        return remindingTime == null ? "" : remindingTime;
    }

    public void setRemindingTime(String remindingTime) {
        this.remindingTime = remindingTime;
    }

    public String getRemindDates() {
        return remindDates == null ? "" : remindDates;
    }

    public void setRemindDates(String remindDates) {
        this.remindDates = remindDates;
    }
}
