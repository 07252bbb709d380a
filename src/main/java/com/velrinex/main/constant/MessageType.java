package com.velrinex.main.constant;

/**
 * Message types. SOCIAL, SYSTEM and CHALLENGE are the inbox tabs (their int values are also the
 * list view types), PRAISE, COMMENT and CONCERN are the kinds of social message, and RONG counts
 * the IM inbox. The value is sent as messageType and read back from messages and unread counts.
 */
public enum MessageType {

    /**
     * 社交消息
     */
    SOCIAL("1"),
    /**
     * 系统消息
     */
    SYSTEM("2"),
    /**
     * 挑战消息
     */
    CHALLENGE("3"),
    /**
     * 点赞
     */
    PRAISE("4"),
    /**
     * 评论
     */
    COMMENT("5"),
    /**
     * 关注
     */
    CONCERN("6"),
    /**
     * 融云消息
     */
    RONG("7");

    private final String mValue;

    MessageType(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    public int getValueInt() {
        return Integer.parseInt(mValue);
    }

    /**
     * Returns null when no type has the given value.
     */
    public static MessageType findByValue(String value) {
        for (MessageType type : values()) {
            if (type.mValue.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
