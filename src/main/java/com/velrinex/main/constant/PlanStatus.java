package com.velrinex.main.constant;

/**
 * State of a trainee's plan. The value is sent as status when a user's plans are queried and is
 * compared with traineeProgramStatus; the alias is the text shown for it.
 */
public enum PlanStatus {

    /**
     * 全部有效计划（进行中和已完成）
     */
    VALID("_00", ""),
    /**
     * 进行中
     */
    GOING("_01", "进行中"),
    /**
     * 已完成
     */
    FINISHED("_02", "已完成"),
    /**
     * 已取消
     */
    CANCELED("_03", "已取消");

    private final String mValue;
    private final String mAlias;

    PlanStatus(String value, String alias) {
        this.mValue = value;
        this.mAlias = alias;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public String getAlias() {
        return mAlias == null ? "" : mAlias;
    }

    /**
     * Any value that matches no state, null included, maps to VALID, whose alias is empty.
     */
    public static PlanStatus getStatus(String value) {
        for (PlanStatus status : values()) {
            if (status.mValue.equals(value)) {
                return status;
            }
        }
        return VALID;
    }
}
