package live.joinfit.main.event;

import live.joinfit.main.constant.EventType;

public class CircleArticleEvent {
    /** 文章 id */
    private String articleId;
    /** 事件类型 */
    private EventType type;

    /**
     * 构造方法
     *
     * @param type 事件类型
     */
    public CircleArticleEvent(EventType type) {
        // This constructor leaves articleId null, so getArticleId returns an empty string for
        // events that carry only a type.
        this.type = type;
    }

    /**
     * 构造方法
     *
     * @param articleId 文章 id
     * @param type 事件类型
     */
    public CircleArticleEvent(String articleId, EventType type) {
        this.articleId = articleId;
        this.type = type;
    }

    public String getArticleId() {
        return articleId == null ? "" : articleId;
    }

    public EventType getType() {
        return type;
    }
}
