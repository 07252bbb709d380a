/*
 * Carries the result of finishing a plan, and returns the stored energy value through a formatter
 * rather than as received.
 */
package com.velrinex.main.entity.v2.train;

import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.util.ConvertUtils;

public class PlanFinishResult extends CommonResult {

    private String consumeEnergy;
    private int finishTime;
    private String lastCreateTime;

    public String getConsumeEnergy() {
        // Formatting runs on every read, so the raw string is never returned. A null field is
        // passed to formatCal unchanged.
        return ConvertUtils.formatCal(consumeEnergy);
    }

    public void setConsumeEnergy(String consumeEnergy) {
        this.consumeEnergy = consumeEnergy;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public String getLastCreateTime() {
        return lastCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }
}
