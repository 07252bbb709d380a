package com.velrinex.main.constant;

import com.velrinex.main.repository.IApiService;

/**
 * Share pages, built on the share base address of IApiService. ShareUtils appends the query
 * parameters.
 */
public enum ShareUrl {

    /**
     * 训练结果 / 挑战结果
     */
    TRAIN_RESULT("trainResult.html"),
    /**
     * 探索文章
     */
    EXPLORE_ARTICLE("exploreArticle.html"),
    /**
     * 圈子动态
     */
    CIRCLE_ARTICLE("circleArticle.html");

    private final String mPage;

    ShareUrl(String page) {
        this.mPage = page;
    }

    public String getValue() {
        return IApiService.BASE_SHARE_URL_RELEASE + mPage;
    }
}
