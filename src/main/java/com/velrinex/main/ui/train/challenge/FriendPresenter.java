/*
 * Fetches the user's followed people page by page and hands each page to the view. start requests
 * the first page, and each later getFriends call asks for the page after the last successful one.
 */
package com.velrinex.main.ui.train.challenge;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class FriendPresenter extends BasePresenter<FriendContract.IView> implements FriendContract.IPresenter {
    /**
     * Starts at 1 and advances only on success, so a page that failed to load is requested again
     * on the next call.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    FriendPresenter(FriendContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getFriends();
    }

    @Override
    public void getFriends() {
        mRepo.getStudentFans(
                mUserId,
                FansQueryType.CONCERNED,
                mPageNumber,
                mPageSize,
                new AbsDataLoadAdapter<Fans>() {
                    @Override
                    public void onLoadSucceed(Fans fans) {
                        // The view gets the number of the page just loaded before the counter
                        // moves on; for example, the first success shows page 1 and then sets the
                        // counter to 2.
                        mView.showFriends(fans.getConcernedPersons(), mPageNumber, fans.getPages().getTotalPages());
                        mPageNumber++;
                    }
                }
        );
    }
}
