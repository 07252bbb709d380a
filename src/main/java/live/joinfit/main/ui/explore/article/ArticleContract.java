/*
 * Defines the article list roles. The presenter loads a banner and pages of articles, and the view
 * shows them with paging details and toggles the list title.
 */
package live.joinfit.main.ui.explore.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.entity.ExploreBanner;

interface ArticleContract {

    interface IView extends IMVPView {
        void showBanner(List<ExploreBanner.BannerBean> banners);

        /**
         * pageNumber is the 1-based page being shown, and totalPages is the server's page count.
         */
        void showArticles(List<ExploreArticle.ArticleBean> articles, int pageNumber, int totalPages);

        void showArticleTitle(boolean isVisible);
    }

    interface IPresenter extends IMVPPresenter {
        void getBanner();

        /**
         * true restarts at page 1, and false fetches the page after the last loaded one.
         */
        void getArticles(boolean isRefresh);
    }
}
