package com.velrinex.main.constant;

/**
 * Which people a fans query returns; sent as queryType.
 */
public enum FansQueryType {

    /**
     * 关注的人
     */
    CONCERNED("1"),
    /**
     * 粉丝
     */
    FANS("2"),
    /**
     * 我的教练
     */
    COACH("3");

    private final String mValue;

    FansQueryType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
