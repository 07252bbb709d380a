package com.velrinex.main.constant;

/**
 * Result of a challenge, read from the int results field of a challenge.
 */
public enum ChallengeResultType {

    /**
     * 对方尚未接受
     */
    NOT_RESOLVE(0),
    /**
     * 对方已拒绝
     */
    REFUSED(1),
    /**
     * 挑战胜利
     */
    VICTORY(2),
    /**
     * 挑战失败
     */
    DEFEATED(3);

    private final int mValue;

    ChallengeResultType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns null when no constant has the given value.
     */
    public static ChallengeResultType findByValue(int value) {
        for (ChallengeResultType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }
        return null;
    }
}
