package com.velrinex.main.constant;

/**
 * Which challenges a challenge-record query returns; sent as queryType.
 */
public enum ChallengeQueryType {

    /**
     * 全部挑战
     */
    ALL("0"),
    /**
     * 进行中的挑战
     */
    GOING("1");

    private final String mValue;

    ChallengeQueryType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
