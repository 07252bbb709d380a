/*
 * Loads hot circle articles page by page and sends like or cancel-like requests for list items.
 * mPageNumber holds the last page loaded: a refresh resets it to 1, while a load-more asks for the
 * following page. Each loaded page is passed to the view with the total page count.
 */
package live.joinfit.main.ui.circle.article;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CircleArticle;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class HotPresenter extends BasePresenter<HotContract.IView> implements HotContract.IPresenter {

    private int mPageNumber = 1;
    private int mPageSize = 20;

    HotPresenter(HotContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getArticles(true);
    }

    @Override
    public void getArticles(boolean isRefresh) {
        final int pageNumber;
        if (isRefresh) {
            mPageNumber = 1;
            pageNumber = mPageNumber;
            mView.showRefresh(true);
        } else {
            // The next page is requested; mPageNumber only advances once onLoadSucceed reports
            // it as the page just loaded.
            pageNumber = mPageNumber + 1;
        }
        mRepo.getCircleHotArticle(pageNumber, mPageSize, new AbsDataLoadAdapter<CircleArticle>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after any request, including load-more, so the refresh spinner is always
                // cleared.
                mView.showRefresh(false);
            }

            @Override
            public void onLoadSucceed(CircleArticle data) {
                // Recording the page only on success makes a failed load-more retry the same page,
                // e.g. after page 3 a failed request for 4 leaves mPageNumber at 3.
                mPageNumber = pageNumber;
                mView.showArticles(data.getArticles(), mPageNumber, data.getPages().getTotalPages());
            }
        });
    }

    @Override
    public void doLike(final String articleId, final boolean isLiked) {
        AbsDataLoadAdapter listener = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // The view gets the toggled state, e.g. isLiked true sends cancel-like and reports
                // false.
                mView.showLikeResult(articleId, !isLiked);
            }
        };
        if (isLiked) {
            mRepo.doCircleCancelLike(articleId, listener);
        } else {
            mRepo.doCircleLike(articleId, listener);
        }
    }
}
