/*
 * Realm record of one coach search keyword and the time it was used; the keyword is the primary
 * key, so each distinct keyword has at most one row, and the FIELD constants name the columns for
 * queries.
 */
package com.velrinex.main.datebase;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 搜索教练历史纪录
 */
public class ExploreCoachSearchHistory extends RealmObject {

    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_KEYWORD = "keyword";


    @PrimaryKey
    private String keyword;

    private long timestamp;

    public ExploreCoachSearchHistory() {
    }

    public ExploreCoachSearchHistory(String keyword, long timestamp) {
        this.keyword = keyword;
        this.timestamp = timestamp;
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
