/*
 * Two user roles with the strings used for them; COACH is written as "TRAINER", not "COACH".
 */
package com.velrinex.main.constant;

public enum UserRoleType {

    TRAINEE("TRAINEE"),
    COACH("TRAINER");

    private final String mValue;

    UserRoleType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    /**
     * Any string other than "TRAINER" falls to TRAINEE, and a null value throws
     * NullPointerException from the string switch.
     */
    public static UserRoleType fromValue(String value) {
        switch (value) {
            case "TRAINER":
                return COACH;
            case "TRAINEE":
            default:
                return TRAINEE;
        }
    }
}
