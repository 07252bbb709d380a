package com.velrinex.main.constant;

/**
 * Which coaches a coach query returns; sent as queryType.
 */
public enum ExploreCoachQueryType {

    /**
     * 全部教练
     */
    ALL("0"),
    /**
     * 我收藏的教练
     */
    COLLECTED("1");

    private final String mValue;

    ExploreCoachQueryType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
