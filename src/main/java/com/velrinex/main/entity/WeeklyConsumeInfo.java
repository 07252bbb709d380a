/*
 * Holds one week's training summary as plain int fields on top of the shared CommonResult base.
 * The class is marked deprecated, and its methods only store and return values, with no checks or
 * conversion.
 */
package com.velrinex.main.entity;

/**
 * 本周消耗
 */
@Deprecated
public class WeeklyConsumeInfo extends CommonResult {

    private int currWeekAvgScore;
    private int currWeekRank;
    private int currWeekSportsTime;
    private int currWeekConsumeEnergy;
    /**
     * Unlike the four fields above, this one has no currWeek prefix. Every int here reads as 0
     * until it is set.
     */
    private int totalSportsTime;

    public int getCurrWeekAvgScore() {
        return currWeekAvgScore;
    }

    public void setCurrWeekAvgScore(int currWeekAvgScore) {
        this.currWeekAvgScore = currWeekAvgScore;
    }

    public int getCurrWeekRank() {
        return currWeekRank;
    }

    public void setCurrWeekRank(int currWeekRank) {
        this.currWeekRank = currWeekRank;
    }

    public int getCurrWeekSportsTime() {
        return currWeekSportsTime;
    }

    public void setCurrWeekSportsTime(int currWeekSportsTime) {
        this.currWeekSportsTime = currWeekSportsTime;
    }

    public int getCurrWeekConsumeEnergy() {
        return currWeekConsumeEnergy;
    }

    public void setCurrWeekConsumeEnergy(int currWeekConsumeEnergy) {
        this.currWeekConsumeEnergy = currWeekConsumeEnergy;
    }

    public int getTotalSportsTime() {
        return totalSportsTime;
    }

    public void setTotalSportsTime(int totalSportsTime) {
        this.totalSportsTime = totalSportsTime;
    }
}
