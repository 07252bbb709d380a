package com.velrinex.main.constant;

/**
 * Kind of push reminder. The value is the remindingTypeId sent when a reminder is switched or
 * timed, and read back from the user's reminders.
 */
public enum PushCategory {

    /**
     * 评论提醒
     */
    COMMENT("1"),
    /**
     * 点赞提醒
     */
    LIKE("2"),
    /**
     * 新粉丝提醒
     */
    FANS("3"),
    /**
     * 系统消息提醒
     */
    SYSTEM("4"),
    /**
     * 训练提醒
     */
    TRAIN("5");

    private final String mValue;

    PushCategory(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return mValue == null ? "" : mValue;
    }

    /**
     * Returns null when no category has the given value.
     */
    public static PushCategory fromValue(String value) {
        for (PushCategory category : values()) {
            if (category.mValue.equals(value)) {
                return category;
            }
        }
        return null;
    }
}
