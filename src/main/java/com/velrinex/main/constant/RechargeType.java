package com.velrinex.main.constant;

/**
 * Payment channel of a wallet recharge; sent as payType.
 */
public enum RechargeType {

    /**
     * 支付宝
     */
    ALIPAY("1"),
    /**
     * 微信
     */
    WECHAT("2");

    private final String mValue;

    RechargeType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }
}
