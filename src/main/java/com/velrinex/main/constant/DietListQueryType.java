package com.velrinex.main.constant;

/**
 * How a food list is queried; sent as type.
 */
public enum DietListQueryType {

    /**
     * 按分类查询
     */
    BY_CATEGORY("1");

    private final String mValue;

    DietListQueryType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
