/*
 * Contract between the article list and its presenter. The presenter loads a page of articles or
 * the banner, and the view shows the page, the header title and the banner images.
 */
package com.velrinex.main.ui.explore.article;

import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.entity.ExploreBanner;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ArticleContract {
    interface IView extends IMVPView {
        /**
         * pageNumber is the page just loaded and pages is the total page count taken from the
         * result.
         */
        void showArticles(List<ExploreArticle.ArticleBean> articles, int pageNumber, int pages);

        void showArticleTitle(boolean show);

        void showBanner(List<ExploreBanner.BannerBean> bannerData);
    }

    interface IPresenter extends IMVPPresenter {
        /**
         * refresh true reloads from page 1; false asks for the page after the last one loaded.
         */
        void getArticles(boolean refresh);

        void getBanner();
    }
}
