package com.velrinex.main.constant;

/**
 * Banner catalog; the value is sent as selectionCatalog when banners are loaded.
 */
public enum BannerType {

    /**
     * 探索-文章
     */
    ARTICLE("1"),
    /**
     * 探索-训练
     */
    TRAIN("2"),
    /**
     * 探索-饮食
     */
    DIET("3"),
    /**
     * 首页
     */
    HOME("4"),
    /**
     * 器材商城
     */
    MALL("5");

    private final String mValue;

    BannerType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
