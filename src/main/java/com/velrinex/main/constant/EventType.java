package com.velrinex.main.constant;

/**
 * What happened to a circle article, carried by CircleArticleEvent.
 */
public enum EventType {
    /**
     * 发布了文章
     */
    CREATE,
    /**
     * 删除了文章
     */
    DELETE
}
