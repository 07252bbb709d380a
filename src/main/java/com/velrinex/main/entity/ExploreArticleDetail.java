/*
 * Holds one explore article for its detail view: the body in configDoc, whether the caller has
 * collected it, and the people who liked it. String getters return "" for null. configDoc and
 * likedPersons come back as stored and may be null.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * An explore article with the caller's collect state and the people who liked it.
 */
public class ExploreArticleDetail extends CommonResult {
    private ExploreArticleInfo configDoc;
    /**
     * "1" means collected.
     */
    private String isCollected;
    private List<LikedPersonBean> likedPersons;

    public ExploreArticleInfo getConfigDoc() {
        return configDoc;
    }

    public void setConfigDoc(ExploreArticleInfo configDoc) {
        this.configDoc = configDoc;
    }

    /**
     * Raw text; a missing key reads as "", which is not "1".
     */
    public String getIsCollected() {
        return isCollected == null ? "" : isCollected;
    }

    public void setIsCollected(String isCollected) {
        this.isCollected = isCollected;
    }

    /**
     * Null when the key is absent; check before iterating.
     */
    public List<LikedPersonBean> getLikedPersons() {
        return likedPersons;
    }

    public void setLikedPersons(List<LikedPersonBean> likedPersons) {
        this.likedPersons = likedPersons;
    }

    /**
     * Same fields as CircleArticleDetail.LikedPersonBean but a separate type.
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
