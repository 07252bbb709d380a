package com.velrinex.main.constant;

/**
 * Like state compared with the int isPraised field.
 */
public enum LikeStatus {

    /**
     * 未点赞
     */
    NOT_LIKE(0),
    /**
     * 已点赞
     */
    LIKED(1);

    private final int mValue;

    LikeStatus(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
