/*
 * Realm record of a searched keyword, its time and whether it was an action or a plan search, as
 * TYPE_ACTION (1) or TYPE_PLAN (2).
 */
package com.velrinex.main.datebase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 搜索动作和计划历史纪录
 */
public class SearchHistory extends RealmObject {

    public static final int TYPE_ACTION = 1;
    public static final int TYPE_PLAN = 2;

    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_KEYWORD = "keyword";
    public static final String FIELD_TYPE = "type";

    /**
     * The key is the keyword alone, not keyword plus type, so the same word cannot be kept once as
     * an action search and again as a plan search; one row holds one type.
     */
    @PrimaryKey
    private String keyword;

    private long timestamp;

    private int type;

    public SearchHistory() {
    }

    public SearchHistory(String keyword, long timestamp, int type) {
        this.keyword = keyword;
        this.timestamp = timestamp;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword == null ? "" : keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
