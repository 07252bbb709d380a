/*
 * Pages through the user's collected articles, latest first, and hands each loaded page to the
 * view. It keeps the next page number in mPageNumber, which advances only after a successful load.
 * start does not reset the counter, so each start call loads the page after the last one loaded.
 */
package com.velrinex.main.ui.personal.my;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExploreArticleQuery;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class CollectionPresenter extends BasePresenter<CollectionContract.IView> implements CollectionContract.IPresenter {

    private int mPageNumber = 1;
    private int mPageSize = 20;

    CollectionPresenter(CollectionContract.IView view) {
        super(view);
    }

    @Override
    public void getCollections() {
        mRepo.getExploreArticle(ExploreArticleQuery.Type.COLLECTED, ExploreArticleQuery.Order.LATEST,
                "", "", mPageNumber, mPageSize, new AbsDataLoadAdapter<ExploreArticle>() {
                    @Override
                    public void onLoadSucceed(ExploreArticle result) {
                        mView.showCollections(result.getArticles(), mPageNumber, result.getPages().getTotalPages());
                        // Incremented after the view call, so the view receives the number of the
                        // page it is showing.
                        mPageNumber++;
                    }
                });
    }

    @Override
    public void start() {
        getCollections();
    }
}
