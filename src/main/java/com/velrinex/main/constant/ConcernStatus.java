package com.velrinex.main.constant;

/**
 * Follow state strings compared with concernedStatus and mutualConcern.
 */
public enum ConcernStatus {

    /**
     * 未关注
     */
    NOT_CONCERN("0"),
    /**
     * 已关注
     */
    CONCERNED("1"),
    /**
     * 非互相关注
     */
    NOT_MUTUAL_CONCERNED("0"),
    /**
     * 互相关注
     */
    MUTUAL_CONCERNED("1");

    private final String mValue;

    ConcernStatus(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
