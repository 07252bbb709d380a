/*
 * Holds one page of exchange records, each a CommodityBean with the deal id, name, picture, points
 * spent, deal date and shipment status. The status arrives as text, and getShipmentStatusType maps
 * it to an ExchangeRecordQueryType through findByValue. String getters give "" for missing values,
 * and the list getter gives the stored list.
 */
package com.velrinex.main.entity;

import com.velrinex.main.constant.ExchangeRecordQueryType;

import java.util.List;

/**
 * One page of exchanged commodities.
 */
public class ExchangeRecordList extends CommonPageResult {
    private List<CommodityBean> commodities;

    public List<CommodityBean> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<CommodityBean> commodities) {
        this.commodities = commodities;
    }

    public static class CommodityBean {
        private String commodityDealId;
        private String name;
        private String imageUrl;
        /**
         * Points spent on this deal; 0 when absent.
         */
        private int accumulatePoints;
        /**
         * "ddMMyyyy"
         */
        private String dealTime;
        /**
         * An ExchangeRecordQueryType value.
         */
        private String shipmentStatusId;

        public String getCommodityDealId() {
            return commodityDealId == null ? "" : commodityDealId;
        }

        public void setCommodityDealId(String commodityDealId) {
            this.commodityDealId = commodityDealId;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getAccumulatePoints() {
            return accumulatePoints;
        }

        public void setAccumulatePoints(int accumulatePoints) {
            this.accumulatePoints = accumulatePoints;
        }

        public String getDealTime() {
            return dealTime == null ? "" : dealTime;
        }

        public void setDealTime(String dealTime) {
            this.dealTime = dealTime;
        }

        public String getShipmentStatusId() {
            return shipmentStatusId == null ? "" : shipmentStatusId;
        }

        public void setShipmentStatusId(String shipmentStatusId) {
            this.shipmentStatusId = shipmentStatusId;
        }

        /**
         * Passes the raw field to findByValue, not the null-safe getter, so a missing status sends
         * null rather than the "" that getShipmentStatusId returns; what comes back on no match is
         * up to findByValue.
         */
        public ExchangeRecordQueryType getShipmentStatusType() {
            return ExchangeRecordQueryType.findByValue(shipmentStatusId);
        }
    }
}
