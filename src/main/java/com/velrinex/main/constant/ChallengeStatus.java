package com.velrinex.main.constant;

/**
 * State of a challenge, read from its int challengeStatus field. Each state also carries the
 * label and text colour that a challenge message shows for it.
 */
public enum ChallengeStatus {

    /**
     * 等待对方接受
     */
    READY(0, "待接受", 0xFFFF9800),
    /**
     * 进行中
     */
    GOING(1, "进行中", 0xFF4CAF50),
    /**
     * 已结束
     */
    FINISHED(2, "已结束", 0xFF999999);

    private final int mValue;
    private final String mMessage;
    private final int mColor;

    ChallengeStatus(int value, String message, int color) {
        this.mValue = value;
        this.mMessage = message;
        this.mColor = color;
    }

    public int getValue() {
        return mValue;
    }

    public String getMessage() {
        return mMessage == null ? "" : mMessage;
    }

    /**
     * An ARGB colour, ready for TextView.setTextColor.
     */
    public int getColor() {
        return mColor;
    }

    /**
     * Returns null when no state has the given value.
     */
    public static ChallengeStatus findByValue(int value) {
        for (ChallengeStatus status : values()) {
            if (status.mValue == value) {
                return status;
            }
        }
        return null;
    }
}
