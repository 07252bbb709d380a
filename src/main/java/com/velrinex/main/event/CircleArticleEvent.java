/*
 * Announces an EventType about an article. The one-argument constructor leaves the id null, which
 * getArticleId then reports as an empty string.
 */
package com.velrinex.main.event;

import com.velrinex.main.constant.EventType;

public class CircleArticleEvent {
    private String articleId;
    private EventType type;

    public CircleArticleEvent(EventType eventType) {
        this.type = eventType;
    }

    public CircleArticleEvent(String articleId, EventType eventType) {
        this.articleId = articleId;
        this.type = eventType;
    }

    public String getArticleId() {
        return articleId == null ? "" : articleId;
    }

    public EventType getType() {
        return type;
    }
}
