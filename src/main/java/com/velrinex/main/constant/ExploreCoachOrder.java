package com.velrinex.main.constant;

/**
 * Order of the version-1 coach list; sent as orderType.
 */
public enum ExploreCoachOrder {

    /**
     * 升序
     */
    ASC("0"),
    /**
     * 降序
     */
    DESC("1");

    private final String mValue;

    ExploreCoachOrder(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
