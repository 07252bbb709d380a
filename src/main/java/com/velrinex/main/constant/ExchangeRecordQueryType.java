package com.velrinex.main.constant;

/**
 * Shipment state of an exchanged commodity. The value is sent as queryType and compared with
 * shipmentStatusId; the description labels the record's button.
 */
public enum ExchangeRecordQueryType {

    /**
     * 全部
     */
    ALL("0", "全部"),
    /**
     * 收货信息未完善
     */
    ADDRESS_INCOMPLETE("1", "完善收货信息"),
    /**
     * 未发货
     */
    NOT_SEND_OUT("2", "待发货"),
    /**
     * 已发货
     */
    SENT_OUT("3", "已发货");

    private final String mValue;
    private final String mDescription;

    ExchangeRecordQueryType(String value, String description) {
        this.mValue = value;
        this.mDescription = description;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public String getDescription() {
        return mDescription == null ? "" : mDescription;
    }

    /**
     * Any value that matches no state, null included, maps to ALL.
     */
    public static ExchangeRecordQueryType findByValue(String value) {
        for (ExchangeRecordQueryType type : values()) {
            if (type.mValue.equals(value)) {
                return type;
            }
        }
        return ALL;
    }
}
