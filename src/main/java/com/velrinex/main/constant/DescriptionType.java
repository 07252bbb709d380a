package com.velrinex.main.constant;

/**
 * Kind of text description loaded from the server; the value is sent as type and the title heads
 * the description screen.
 */
public enum DescriptionType {

    /**
     * 积分说明
     */
    POINT("1", "积分说明");

    private final String mValue;
    private final String mTitle;

    DescriptionType(String value, String title) {
        this.mValue = value;
        this.mTitle = title;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }
}
