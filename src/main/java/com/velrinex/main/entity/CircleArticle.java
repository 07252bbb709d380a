/*
 * Holds one page of circle articles on top of CommonPageResult; the article list comes back
 * exactly as stored.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * One page of circle articles.
 */
public class CircleArticle extends CommonPageResult {
    private List<CircleArticleDetail> articles;

    public List<CircleArticleDetail> getArticles() {
        return articles;
    }

    public void setArticles(List<CircleArticleDetail> articles) {
        this.articles = articles;
    }
}
