/*
 * Holds one page of point records: the class adds to CommonPageResult a list of PointBean entries,
 * each an item name, a time stamp string and a signed point change.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * One page of point records.
 */
public class PointRecordList extends CommonPageResult {
    private List<PointBean> accumulatePoints;

    /**
     * Null when the page carries no list; check before iterating.
     */
    public List<PointBean> getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(List<PointBean> accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    public static class PointBean {
        private String itemName;
        /**
         * "yyyyMMdd HHmmss"
         */
        private String datetime;
        /**
         * Points gained (positive) or spent (negative).
         */
        private int accumulatePoints;

        public String getItemName() {
            return itemName == null ? "" : itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        /**
         * Returned as raw text; nothing here parses it, so a malformed stamp passes through
         * unchanged.
         */
        public String getDatetime() {
            return datetime == null ? "" : datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        /**
         * A spend keeps its minus sign, so summing a page gives the net change, e.g. 20 and -5
         * give 15.
         */
        public int getAccumulatePoints() {
            return accumulatePoints;
        }

        public void setAccumulatePoints(int accumulatePoints) {
            this.accumulatePoints = accumulatePoints;
        }
    }
}
