package com.velrinex.main.constant;

/**
 * Ranking period; sent as orderType.
 */
public enum RankOrder {

    /**
     * 周排行
     */
    WEEK("1"),
    /**
     * 总排行
     */
    TOTAL("2");

    private final String mValue;

    RankOrder(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
