package com.velrinex.main.entity.v2.user.wallet;

import com.velrinex.main.entity.CommonResult;

/**
 * How many paid questions the user has left with a coach.
 */
public class QueryLeftCount extends CommonResult {
    private int leftCount;
    /**
     * 1 when the other side is a coach.
     */
    private int isTrainer;

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public int getIsTrainer() {
        return isTrainer;
    }

    public void setIsTrainer(int isTrainer) {
        this.isTrainer = isTrainer;
    }
}
