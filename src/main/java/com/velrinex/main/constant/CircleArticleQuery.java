package com.velrinex.main.constant;

/**
 * Which circle feed is loaded; sent as queryType.
 */
public enum CircleArticleQuery {

    /**
     * 关注的人的动态
     */
    CONCERNED("1"),
    /**
     * 最新动态
     */
    LATEST("2");

    private final String mValue;

    CircleArticleQuery(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
