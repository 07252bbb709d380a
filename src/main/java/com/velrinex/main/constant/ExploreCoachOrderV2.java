package com.velrinex.main.constant;

/**
 * Order of the coach list; the value is sent as orderType and is also the position of the order
 * label in the coach list ("综合排序", "热度从高到低", "距离从近到远").
 */
public enum ExploreCoachOrderV2 {

    /**
     * 综合排序
     */
    DEFAULT(0),
    /**
     * 热度从高到低
     */
    HOT(1),
    /**
     * 距离从近到远
     */
    DISTANCE(2);

    private final int mValue;

    ExploreCoachOrderV2(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value that matches no order maps to DEFAULT.
     */
    public static ExploreCoachOrderV2 fromValue(int value) {
        for (ExploreCoachOrderV2 order : values()) {
            if (order.mValue == value) {
                return order;
            }
        }
        return DEFAULT;
    }
}
