package com.velrinex.main.constant;

/**
 * Gender as stored under GENDER: 0 is male and 1 is female, as the profile screen sends it.
 */
public enum Gender {

    /**
     * 男
     */
    MALE(0),
    /**
     * 女
     */
    FEMALE(1);

    private final int mValue;

    Gender(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Any value other than 0 maps to FEMALE.
     */
    public static Gender findType(int value) {
        return value == 0 ? MALE : FEMALE;
    }
}
