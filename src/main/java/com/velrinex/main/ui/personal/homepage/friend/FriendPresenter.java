/*
 * Loads a person's fans or followed list in pages of 20 and sends follow or unfollow requests.
 * mPageNumber holds the next page to fetch: getFriends(true) resets it to 1, and each accepted
 * load sets it one past the page shown. doConcern picks the repository call from the current
 * state. It reports the flipped state to the view and posts it on EventBus as a ConcernEvent.
 */
package com.velrinex.main.ui.personal.homepage.friend;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class FriendPresenter extends BasePresenter<FriendContract.IView> implements FriendContract.IPresenter {
    private String mPersonId;
    private int mPageNumber = 1;
    private int mPageSize = 20;
    private FansQueryType mType;

    FriendPresenter(String personId, FansQueryType type, FriendContract.IView view) {
        super(view);
        mPersonId = personId;
        mType = type;
    }

    @Override
    public void start() {
        // The first load always starts from page 1.
        getFriends(true);
    }

    @Override
    public void getFriends(boolean needRefresh) {
        if (needRefresh)
            mPageNumber = 1;
        // The page is captured when the request is made so the callback can compare it with the
        // counter's value at answer time. For example, page 3 is requested and a refresh then
        // resets the counter to 1. When page 3 returns, 3 != 1, so it is dropped.
        final int pageNumber = mPageNumber;
        mRepo.getStudentFans(mPersonId, mType, pageNumber, mPageSize, new AbsDataLoadAdapter<Fans>() {
            @Override
            public void onLoadSucceed(Fans data) {
                // A later page asked for before another first page came back is stale.
                if (pageNumber > 1 && pageNumber != mPageNumber) {
                    return;
                }
                // The page reported is the one this request asked for, so two first-page answers
                // (a refresh while another is on its way) both replace the list.
                mView.showFriends(data.getConcernedPersons(), pageNumber, data.getPages().getTotalPages());
                mPageNumber = pageNumber + 1;
            }
        });
    }

    @Override
    public void doConcern(final String personId, final boolean isConcerned) {
        AbsDataLoadAdapter<CommonResult> callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                // !isConcerned is the state after the request succeeded, and the view and the
                // event both get it.
                mView.showConcernResult(personId, !isConcerned);
                EventBus.getDefault().post(new ConcernEvent(personId, !isConcerned));
            }
        };
        if (isConcerned)
            mRepo.doCancelConcern(personId, callback);
        else
            mRepo.doConcern(personId, callback);
    }
}
