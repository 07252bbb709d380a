/*
 * Holds a training push reminder's time and dates as strings on top of the shared result fields;
 * both getters return an empty string instead of null, so callers can use them without null
 * checks.
 */
package live.joinfit.main.entity.v2.user;

import live.joinfit.main.entity.CommonResult;

public class TrainPushDate extends CommonResult {
    /** 推送时间 */
    private String remindingTime;
    /** 推送日期 */
    private String remindDates;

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
