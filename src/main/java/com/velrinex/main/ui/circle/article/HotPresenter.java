/*
 * Pages hot circle articles for the view and toggles likes. A refresh restarts at page 1 and shows
 * the spinner, and a load-more asks for the page after the last loaded one; either way the spinner
 * is hidden when the request completes.
 */
package com.velrinex.main.ui.circle.article;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CircleArticle;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class HotPresenter extends BasePresenter<HotContract.IView>
        implements HotContract.IPresenter {

    /**
     * Last page loaded; a refresh sets it to 1 at once, before its request returns.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    HotPresenter(HotContract.IView view) {
        super(view);
    }

    @Override
    public void getArticles(boolean isRefresh) {
        final int pageNumber;
        if (isRefresh) {
            mPageNumber = 1;
            pageNumber = 1;
            mView.showRefresh(true);
        } else {
            // For example, after pages 1 and 2 have loaded this asks for page 3, and a failed
            // request leaves mPageNumber at 2, so the next attempt asks for page 3 again.
            pageNumber = mPageNumber + 1;
        }
        mRepo.getCircleHotArticle(pageNumber, mPageSize, new AbsDataLoadAdapter<CircleArticle>() {
            @Override
            public void onComplete() {
                super.onComplete();
                // Hidden for load-more requests as well, where it was never shown.
                mView.showRefresh(false);
            }

            @Override
            public void onLoadSucceed(CircleArticle circleArticle) {
                // The page number is the one captured when the request was made; the page moves
                // on only once it has loaded.
                mPageNumber = pageNumber;
                mView.showArticles(circleArticle.getArticles(), pageNumber, circleArticle.getPages().getTotalPages());
            }
        });
    }

    @Override
    public void doLike(final String articleId, final boolean isLiked) {
        AbsDataLoadAdapter callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // Reports the opposite of the state that was sent, which is the state the request
                // just set.
                mView.showLikeResult(articleId, !isLiked);
            }
        };
        if (isLiked) {
            mRepo.doCircleCancelLike(articleId, callback);
        } else {
            mRepo.doCircleLike(articleId, callback);
        }
    }

    @Override
    public void start() {
        getArticles(true);
    }
}
