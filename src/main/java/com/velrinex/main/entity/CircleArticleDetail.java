/*
 * Carries one circle article: its author, text, time and place, the caller's follow and like
 * state, and three nested lists for pictures, comments and likers. Each String getter turns a null
 * field into "", so display code can use the value without a null check. The int fields read as 0
 * when never set. The nested beans follow the same rule and hold no logic of their own. The status
 * code and message come from CommonResult.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * A circle article with its pictures, comments and likers. Used both as a list row and as
 * the article detail result; list and collection getters return null when the key is absent.
 */
public class CircleArticleDetail extends CommonResult {
    private String id;
    private String authorId;
    private String authorNickname;
    private String authorHeadPhotoUrl;
    private String content;
    /**
     * "yyyyMMdd HHmmss"
     */
    private String createdTime;
    private String address;
    /**
     * Whether the caller follows the author; compared with ConcernStatus values.
     */
    private String concernedStatus;
    /**
     * Whether the caller liked the article; compared with LikeStatus values.
     */
    private int isPraised;
    /**
     * Like count as sent by the server; nothing here ties it to the size of likedPersons, so the
     * two can disagree if only one is changed.
     */
    private int praisedNum;
    private List<ImagesBean> images;
    private List<CommentsBean> comments;
    private List<LikedPersonBean> likedPersons;

    /**
     * Empty string rather than null when the id is missing, so a caller that tests for an id must
     * use isEmpty, not a null check.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthorId() {
        return authorId == null ? "" : authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorNickname() {
        return authorNickname == null ? "" : authorNickname;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public String getAuthorHeadPhotoUrl() {
        return authorHeadPhotoUrl == null ? "" : authorHeadPhotoUrl;
    }

    public void setAuthorHeadPhotoUrl(String authorHeadPhotoUrl) {
        this.authorHeadPhotoUrl = authorHeadPhotoUrl;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConcernedStatus() {
        return concernedStatus == null ? "" : concernedStatus;
    }

    public void setConcernedStatus(String concernedStatus) {
        this.concernedStatus = concernedStatus;
    }

    /**
     * A plain int, so a missing key reads as 0; whether 0 means liked or not is decided by the
     * LikeStatus values it is compared with.
     */
    public int getIsPraised() {
        return isPraised;
    }

    public void setIsPraised(int isPraised) {
        this.isPraised = isPraised;
    }

    /**
     * Reads 0 when the key is absent.
     */
    public int getPraisedNum() {
        return praisedNum;
    }

    public void setPraisedNum(int praisedNum) {
        this.praisedNum = praisedNum;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<LikedPersonBean> getLikedPersons() {
        return likedPersons;
    }

    public void setLikedPersons(List<LikedPersonBean> likedPersons) {
        this.likedPersons = likedPersons;
    }

    /**
     * One picture of the article; only its URL is kept.
     */
    public static class ImagesBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl == null ? "" : imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * One comment on the article, with its own author fields, shaped like the outer article's
     * author, content and time fields.
     */
    public static class CommentsBean {
        private String id;
        private String authorId;
        private String authorNickname;
        private String authorHeadPhotoUrl;
        private String content;
        /**
         * "yyyyMMdd HHmmss"
         */
        private String createdTime;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAuthorId() {
            return authorId == null ? "" : authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorNickname() {
            return authorNickname == null ? "" : authorNickname;
        }

        public void setAuthorNickname(String authorNickname) {
            this.authorNickname = authorNickname;
        }

        public String getAuthorHeadPhotoUrl() {
            return authorHeadPhotoUrl == null ? "" : authorHeadPhotoUrl;
        }

        public void setAuthorHeadPhotoUrl(String authorHeadPhotoUrl) {
            this.authorHeadPhotoUrl = authorHeadPhotoUrl;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Raw text with no parsing here; "" when missing, so any date parsing must expect an empty
         * string.
         */
        public String getCreatedTime() {
            return createdTime == null ? "" : createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }

    /**
     * A person who liked the article; ExploreArticleDetail declares a class with the same fields,
     * but the two are separate types and cannot be swapped for each other.
     */
    public static class LikedPersonBean {
        private String id;
        private String nickname;
        private String headPhotoUrl;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPhotoUrl() {
            return headPhotoUrl == null ? "" : headPhotoUrl;
        }

        public void setHeadPhotoUrl(String headPhotoUrl) {
            this.headPhotoUrl = headPhotoUrl;
        }
    }
}
