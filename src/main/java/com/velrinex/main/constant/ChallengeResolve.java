package com.velrinex.main.constant;

/**
 * Answer to a challenge request; sent as status.
 */
public enum ChallengeResolve {

    /**
     * 接受挑战
     */
    ACCEPT("1"),
    /**
     * 拒绝挑战
     */
    REFUSE("2");

    private final String mValue;

    ChallengeResolve(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
