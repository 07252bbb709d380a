package live.joinfit.main.event;

public class LikeEvent {
    /** 文章 id */
    private String mArticleId;
    /** 是否点赞，默认没有被赞 */
    private boolean mIsLike = false;

    /**
     * 构造方法
     *
     * @param articleId 文章 id
     * @param isLike 是否已点赞
     */
    public LikeEvent(String articleId, boolean isLike) {
        mArticleId = articleId;
        mIsLike = isLike;
    }

    public String getArticleId() {
        // A null id comes back as an empty string, so receivers can compare ids directly.
        return mArticleId == null ? "" : mArticleId;
    }

    public boolean isLike() {
        return mIsLike;
    }
}
