package com.velrinex.main.constant;

/**
 * Third-party sign-in platform. The value is sent as platform and read back from a user's
 * platform bindings.
 */
public enum Platform {

    /**
     * 微信
     */
    WX("1"),
    /**
     * QQ
     */
    QQ("2");

    private final String mValue;

    Platform(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    /**
     * Returns null when no platform has the given value.
     */
    public static Platform findByValue(String value) {
        for (Platform platform : values()) {
            if (platform.mValue.equals(value)) {
                return platform;
            }
        }
        return null;
    }
}
