/*
 * Holds one page of explore articles, each pairing the article content (ExploreArticleInfo) with
 * its view and like counts (ArticleSocialBean). Both parts are plain holders. Their getters hand
 * back the nested objects as stored, so either may be null when its key is missing, and the counts
 * read as 0.
 */
package com.velrinex.main.entity;

import java.util.List;

/**
 * One page of explore articles.
 */
public class ExploreArticle extends CommonPageResult {
    private List<ArticleBean> articles;

    public List<ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
    }

    /**
     * One list row: read articleInfo for title and picture and articleSocial for counts, checking
     * each for null first.
     */
    public static class ArticleBean {
        private ExploreArticleInfo articleInfo;
        private ArticleSocialBean articleSocial;

        public ExploreArticleInfo getArticleInfo() {
            return articleInfo;
        }

        public void setArticleInfo(ExploreArticleInfo articleInfo) {
            this.articleInfo = articleInfo;
        }

        public ArticleSocialBean getArticleSocial() {
            return articleSocial;
        }

        public void setArticleSocial(ArticleSocialBean articleSocial) {
            this.articleSocial = articleSocial;
        }

        /**
         * Counts shown on the row; an absent key leaves 0.
         */
        public static class ArticleSocialBean {
            private int viewCount;
            private int praisedNum;

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public int getPraisedNum() {
                return praisedNum;
            }

            public void setPraisedNum(int praisedNum) {
                this.praisedNum = praisedNum;
            }
        }
    }
}
