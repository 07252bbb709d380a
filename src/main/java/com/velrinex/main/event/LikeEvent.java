/*
 * Pairs an article id with its new like flag. A null id comes back from getArticleId as an empty
 * string.
 */
package com.velrinex.main.event;

public class LikeEvent {
    private String mArticleId;
    private boolean mIsLike = false;

    public LikeEvent(String articleId, boolean isLike) {
        mArticleId = articleId;
        mIsLike = isLike;
    }

    public String getArticleId() {
        return mArticleId == null ? "" : mArticleId;
    }

    public boolean isLike() {
        return mIsLike;
    }
}
