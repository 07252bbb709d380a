/*
 * Runs paged user searches and follow changes for the search screen through the repository. It
 * keeps the last keyword and the next page number, so repeated calls with the same keyword step
 * forward page by page, while a new keyword restarts at page 1. A follow change picks cancel or
 * follow from the current state. On success it tells both the view and EventBus subscribers the
 * new state.
 */
package com.velrinex.main.ui.circle.friend;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索Presenter
 */
class SearchPresenter extends BasePresenter<SearchContract.IView> implements SearchContract.IPresenter {

    private int mPageNumber;
    private int mPageSize;

    private String mKeyword;

    SearchPresenter(SearchContract.IView view) {
        super(view);

        mPageNumber = 1;
        mPageSize = 20;
        mKeyword = "";
    }

    @Override
    public void start() {

    }

    @Override
    public void searchUser(String keyword) {
        // The same keyword means a load-more request. For example, searching "a" twice fetches
        // page 1 and then page 2, while switching to "b" fetches page 1 again.
        if (!mKeyword.equals(keyword)) {
            mKeyword = keyword;
            mPageNumber = 1;
        }

        mRepo.searchUser(keyword, mPageNumber, mPageSize, new AbsDataLoadAdapter<Fans>(mView) {
            @Override
            public void onLoadSucceed(Fans fans) {
                mView.showItems(fans.getConcernedPersons(), mPageNumber, fans.getPages().getTotalPages());

                // Incremented after showItems, so the view receives the number of the page just
                // loaded and the next call asks for the following page.
                mPageNumber++;
            }
        });
    }

    @Override
    public void doConcern(String personId, boolean isConcerned) {
        AbsDataLoadAdapter<CommonResult> callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.showConcernResult(personId, !isConcerned);

                EventBus.getDefault().post(new ConcernEvent(personId, !isConcerned));
            }
        };

        // A followed person gets a cancel request and anyone else a follow request; both share one
        // callback that reports the flipped state.
        if (isConcerned) {
            mRepo.doCancelConcern(personId, callback);
        } else {
            mRepo.doConcern(personId, callback);
        }
    }
}
