/*
 * Plain holder for an article's id, title, picture, date and HTML body, also used as a commodity's
 * description; each getter turns null into "" and there is no other logic.
 */
package com.velrinex.main.entity;

/**
 * Title, picture, date and body of an explore article (also the description of a commodity).
 */
public class ExploreArticleInfo {
    private String docId;
    private String title;
    private String picUrl;
    /**
     * "ddMMyyyy"
     */
    private String createdTime;
    /**
     * Body as HTML text.
     */
    private String doc;

    public String getDocId() {
        return docId == null ? "" : docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl == null ? "" : picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Kept as text and not parsed here; "" when absent.
     */
    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * HTML markup, not plain text, so it must be shown in a view that renders HTML.
     */
    public String getDoc() {
        return doc == null ? "" : doc;
    }

    public void setDoc(String doc) {
        this.doc = doc;
    }
}
