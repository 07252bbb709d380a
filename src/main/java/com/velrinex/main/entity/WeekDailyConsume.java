/*
 * Holds weekly energy statistics: the current week's total, the overall total, the maximum, the
 * average and a per-day list. Each DailyConsumeBean stores its energy as a float even though its
 * constructor and setter take an int. It exposes its date either as text or parsed to an int.
 */
package com.velrinex.main.entity;

import java.util.List;

public class WeekDailyConsume extends CommonResult {

    /**
     * currWeekConsumeEnergy : 0
     * totalConsumeEnergy : 0
     * maxConsumeEnergy : 0
     * avgConsumeEnergy : 0
     * dailyConsumeEnergy : [{"date":"string","consumeEnergy":1}]
     */

    private int currWeekConsumeEnergy;
    private int totalConsumeEnergy;
    private int maxConsumeEnergy;
    private int avgConsumeEnergy;
    private List<DailyConsumeBean> dailyConsumeEnergy;

    public int getCurrWeekConsumeEnergy() {
        return currWeekConsumeEnergy;
    }

    public void setCurrWeekConsumeEnergy(int currWeekConsumeEnergy) {
        this.currWeekConsumeEnergy = currWeekConsumeEnergy;
    }

    public int getTotalConsumeEnergy() {
        return totalConsumeEnergy;
    }

    public void setTotalConsumeEnergy(int totalConsumeEnergy) {
        this.totalConsumeEnergy = totalConsumeEnergy;
    }

    public int getMaxConsumeEnergy() {
        return maxConsumeEnergy;
    }

    public void setMaxConsumeEnergy(int maxConsumeEnergy) {
        this.maxConsumeEnergy = maxConsumeEnergy;
    }

    public int getAvgConsumeEnergy() {
        return avgConsumeEnergy;
    }

    public void setAvgConsumeEnergy(int avgConsumeEnergy) {
        this.avgConsumeEnergy = avgConsumeEnergy;
    }

    public List<DailyConsumeBean> getDailyConsumeEnergy() {
        return dailyConsumeEnergy;
    }

    public void setDailyConsumeEnergy(List<DailyConsumeBean> dailyConsumeEnergy) {
        this.dailyConsumeEnergy = dailyConsumeEnergy;
    }

    public static class DailyConsumeBean {
        /**
         * date : string
         * consumeEnergy : 1
         */

        private String date;
        /**
         * A float set only from ints in this class; the int is widened on assignment, and Gson can
         * also fill it with a fractional value from JSON.
         */
        private float consumeEnergy;

        public DailyConsumeBean(String date, int energy) {
            this.date = date;
            this.consumeEnergy = energy;
        }

        /**
         * Calls Integer.parseInt on the raw field: "3" gives 3, while null, "" or a value such as
         * "Mon" throws NumberFormatException, unlike getDate, which maps null to "".
         */
        public int getDateInt() {
            return Integer.parseInt(date);
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getConsumeEnergy() {
            return consumeEnergy;
        }

        public void setConsumeEnergy(int consumeEnergy) {
            this.consumeEnergy = consumeEnergy;
        }
    }
}
