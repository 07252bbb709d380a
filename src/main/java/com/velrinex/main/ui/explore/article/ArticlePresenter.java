/*
 * Loads the explore article feed page by page, plus the article banner, and passes each successful
 * result to the view. start issues a page-1 request and a banner request together, and their
 * callbacks can finish in either order. Only success is handled here, so on failure the page
 * counter and the view stay as they were.
 */
package com.velrinex.main.ui.explore.article;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.constant.ExploreArticleQuery;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ArticlePresenter extends BasePresenter<ArticleContract.IView>
        implements ArticleContract.IPresenter {

    /**
     * mPageNumber is the last page loaded successfully; every request asks for 20 articles.
     */
    private int mPageNumber = 1, mPageSize = 20;

    ArticlePresenter(ArticleContract.IView iView) {
        super(iView);
    }

    @Override
    public void getArticles(boolean refresh) {
        // The counter moves only after the request succeeds. The callback reports the page
        // number that was requested.
        final int page = refresh ? 1 : mPageNumber + 1;
        mRepo.getExploreArticle(ExploreArticleQuery.Type.ALL, ExploreArticleQuery.Order.LATEST,
                "", "", page, mPageSize, new AbsDataLoadAdapter<ExploreArticle>() {
                    @Override
                    public void onLoadSucceed(ExploreArticle result) {
                        // Example: after pages 1 and 2, load-more asks for page 3. If that fails,
                        // mPageNumber stays 2 and the retry asks for 3 again. A successful refresh
                        // resets it to 1.
                        mPageNumber = page;
                        mView.showArticles(result.getArticles(), page, result.getPages().getTotalPages());
                        // The header title appears only once a page has loaded.
                        mView.showArticleTitle(true);
                    }
                });
    }

    @Override
    public void getBanner() {
        mRepo.getExploreBanner(BannerType.ARTICLE, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner result) {
                mView.showBanner(result.getBanner());
            }
        });
    }

    @Override
    public void start() {
        getArticles(true);
        getBanner();
    }
}
