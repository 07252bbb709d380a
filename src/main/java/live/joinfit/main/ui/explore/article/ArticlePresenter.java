package live.joinfit.main.ui.explore.article;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.constant.ExploreArticleQuery;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ArticlePresenter extends BasePresenter<ArticleContract.IView>
        implements ArticleContract.IPresenter {
    /**
     * Pages are 1-based. mPageNumber is the page last loaded, and each page holds up to 20
     * articles.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    ArticlePresenter(ArticleContract.IView view) {
        super(view);
    }

    @Override
    public void getArticles(boolean isRefresh) {
        // A refresh restarts at page 1. A load-more asks for the page after the last loaded one,
        // so the call after page 1 asks for page 2.
        final int pageNumber;
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber = mPageNumber + 1;
        }
        mRepo.getExploreArticle(ExploreArticleQuery.Type.ALL,
                ExploreArticleQuery.Order.LATEST, "", "", pageNumber, mPageSize, new AbsDataLoadAdapter<ExploreArticle>() {
                    @Override
                    public void onLoadSucceed(ExploreArticle exploreArticle) {
                        mPageNumber = pageNumber;
                        mView.showArticles(exploreArticle.getArticles(), pageNumber, exploreArticle.getPages().getTotalPages());
                        // The list title is shown only after an article load succeeds.
                        mView.showArticleTitle(true);
                    }
                });
    }

    @Override
    public void getBanner() {
        mRepo.getExploreBanner(BannerType.ARTICLE, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner exploreBanner) {
                mView.showBanner(exploreBanner.getBanner());
            }
        });
    }

    @Override
    public void start() {
        // Loads page 1 and the banner. Pull-to-refresh reuses this.
        getArticles(true);
        getBanner();
    }
}
