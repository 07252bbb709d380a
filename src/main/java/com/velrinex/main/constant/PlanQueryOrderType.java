package com.velrinex.main.constant;

/**
 * Order of the plan and action lists; the value is sent as orderType. Values 0 to 2 are also the
 * positions of the order labels in the list screens ("综合排序", "时长从短到长", "卡路里从高到低").
 */
public enum PlanQueryOrderType {

    /**
     * 综合排序
     */
    TIME(0),
    /**
     * 时长从短到长
     */
    DURATION(1),
    /**
     * 卡路里从高到低
     */
    CALORIE(2),
    /**
     * 推荐
     */
    RECOMMEND(3);

    private final int mValue;

    PlanQueryOrderType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value that matches no order maps to TIME.
     */
    public static PlanQueryOrderType fromValue(int value) {
        for (PlanQueryOrderType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return TIME;
    }
}
