/*
 * Holds weekly and total training figures as the strings received. Each one is formatted through
 * ConvertUtils on read, and a missing value is treated as "0" first. The rank is an int and is
 * returned unformatted.
 */
package com.velrinex.main.entity.v2.train;

import com.google.gson.annotations.SerializedName;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.util.ConvertUtils;

public class WeekConsume extends CommonResult {

    private String totalTime;
    private String weekTime;
    /**
     * The JSON keys are spelled weeklCal and weeklRank, so these annotations let Gson map them
     * onto the field names used here.
     */
    @SerializedName("weeklCal")
    private String weekCal;
    @SerializedName("weeklRank")
    private int weekRank;

    public String getTotalTime() {
        // Null becomes "0" before formatting, so the formatter never receives null.
        return ConvertUtils.formatHomeTrainTime(totalTime == null ? "0" : totalTime);
    }

    public String getWeekTime() {
        return ConvertUtils.formatHomeTrainTime((weekTime == null ? "0" : weekTime));
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public String getWeekCal() {
        return ConvertUtils.formatCal(weekCal == null ? "0" : weekCal);
    }

    public void setWeekCal(String weekCal) {
        this.weekCal = weekCal;
    }

    public int getWeekRank() {
        return weekRank;
    }

    public void setWeekRank(int weekRank) {
        this.weekRank = weekRank;
    }
}
