/*
 * Fetches one user's articles page by page and toggles their likes. mPageNumber starts at 1 and
 * advances only after a successful page, so after a failure the next getArticles call asks for the
 * same page again. Like results go back to the view and are also broadcast as a LikeEvent.
 */
package com.velrinex.main.ui.personal.homepage.article;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CircleArticle;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.event.LikeEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class ArticlePresenter extends BasePresenter<ArticleContract.IView> implements ArticleContract.IPresenter {

    private String mPersonId;
    private int mPageNumber = 1;
    /**
     * Fixed page size of 20 articles per request.
     */
    private int mPageSize = 20;

    ArticlePresenter(String personId, ArticleContract.IView view) {
        super(view);
        this.mPersonId = personId;
    }

    @Override
    public void getArticles() {
        mRepo.getUserArticles(mPersonId, mPageNumber, mPageSize, new AbsDataLoadAdapter<CircleArticle>() {
            @Override
            public void onLoadSucceed(CircleArticle circleArticle) {
                // The view gets the page just loaded before the counter moves on; for example, the
                // first success passes 1, and the next call requests page 2.
                mView.showArticles(circleArticle.getArticles(), mPageNumber, circleArticle.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void doLike(String articleId, boolean isLiked) {
        AbsDataLoadAdapter<CommonResult> loadAdapter = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // isLiked is the state before the request, so both the view and the event get its
                // opposite.
                mView.showLikeResult(articleId, !isLiked);
                EventBus.getDefault().post(new LikeEvent(articleId, !isLiked));
            }
        };
        // A liked article gets a cancel request, and any other article gets a like request.
        if (isLiked) {
            mRepo.doCircleCancelLike(articleId, loadAdapter);
        } else {
            mRepo.doCircleLike(articleId, loadAdapter);
        }
    }

    @Override
    public void start() {
        getArticles();
    }
}
