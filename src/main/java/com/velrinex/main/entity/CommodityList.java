/*
 * Response listing commodities in three groups, exchange, recommended and lottery, together with
 * the user id, accumulated points and two counts. Gson fills it from JSON; a list field stays null
 * when its key is absent, while each CommodityBean's string getters map null to an empty string.
 */
package com.velrinex.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 奖品列表
 */

public class CommodityList extends CommonResult {

    /**
     * Top-level values have no null mapping: userId can come back null, and the ints read 0 when
     * missing.
     */
    private String userId;
    private int accumulatePoints;
    private int accumulatePointsItemNum;
    private int myPrizesNum;
    private List<CommodityBean> exchangeCommodities;
    /**
     * The JSON key is spelled recommendCommoditys, so this annotation is what binds it to the
     * field; without it the list would stay null.
     */
    @SerializedName("recommendCommoditys")
    private List<CommodityBean> recommendCommodities;
    private List<CommodityBean> lotteryCommodities;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(int accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    public int getAccumulatePointsItemNum() {
        return accumulatePointsItemNum;
    }

    public void setAccumulatePointsItemNum(int accumulatePointsItemNum) {
        this.accumulatePointsItemNum = accumulatePointsItemNum;
    }

    public int getMyPrizesNum() {
        return myPrizesNum;
    }

    public void setMyPrizesNum(int myPrizesNum) {
        this.myPrizesNum = myPrizesNum;
    }

    public List<CommodityBean> getExchangeCommodities() {
        return exchangeCommodities;
    }

    public void setExchangeCommodities(List<CommodityBean> exchangeCommodities) {
        this.exchangeCommodities = exchangeCommodities;
    }

    public List<CommodityBean> getRecommendCommodities() {
        return recommendCommodities;
    }

    public void setRecommendCommodities(List<CommodityBean> recommendCommodities) {
        this.recommendCommodities = recommendCommodities;
    }

    public List<CommodityBean> getLotteryCommodities() {
        return lotteryCommodities;
    }

    public void setLotteryCommodities(List<CommodityBean> lotteryCommodities) {
        this.lotteryCommodities = lotteryCommodities;
    }

    /**
     * One commodity entry, used by all three lists; its accumulatePoints is a per-item value,
     * separate from the list-level field of the same name.
     */
    public static class CommodityBean {
        /**
         * id : coms002
         * name : 哑铃
         * imageUrl : coms001.jpg
         * accumulatePoints : 400
         * balance : 10
         */

        private String id;
        private String name;
        private String imageUrl;
        private int accumulatePoints;
        private int balance;

        /**
         * The three string getters return an empty string for a missing value; the two ints have
         * no such case and read 0.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
