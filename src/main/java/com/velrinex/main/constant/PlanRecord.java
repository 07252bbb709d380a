package com.velrinex.main.constant;

/**
 * Int values compared with a plan's flag and progress.
 */
public enum PlanRecord {

    /**
     * 计划进行中（已参加）
     */
    GOING(1),
    /**
     * 计划已完成
     */
    COMPLETED(4),
    /**
     * 进度满值
     */
    PROGRESS_MAX(100);

    private final int mValue;

    PlanRecord(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
