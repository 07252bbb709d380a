package com.velrinex.main.constant;

/**
 * Kind of account name sent as accountType when checking whether an account exists.
 */
public enum AccountType {

    /**
     * 手机号
     */
    PHONE(1);

    private final int mValue;

    AccountType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
