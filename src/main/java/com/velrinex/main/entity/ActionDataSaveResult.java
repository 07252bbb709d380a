/*
 * Response adding consumed energy and points to the common result fields.
 */
package com.velrinex.main.entity;

/**
 * 动作数据结束返回结果
 */
public class ActionDataSaveResult extends CommonResult {

    /**
     * 消耗能量
     */
    private float consumeEnergy;
    /**
     * 积分
     */
    private int points;

    /**
     * The stored float is cut toward zero, so 12.9 reads as 12.
     */
    public int getConsumeEnergy() {
        return (int) consumeEnergy;
    }

    public void setConsumeEnergy(int consumeEnergy) {
        this.consumeEnergy = consumeEnergy;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
