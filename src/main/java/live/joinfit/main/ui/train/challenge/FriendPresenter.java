/*
 * Loads the current user's followed users page by page. Each page goes to the view with its page
 * number and the total page count.
 */
package live.joinfit.main.ui.train.challenge;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class FriendPresenter extends BasePresenter<FriendContract.IView>
        implements FriendContract.IPresenter {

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
        mRepo.getStudentFans(mUserId, FansQueryType.CONCERNED, mPageNumber, mPageSize,
                new AbsDataLoadAdapter<Fans>() {
                    @Override
                    public void onLoadSucceed(Fans fans) {
                        mView.showFriends(fans.getConcernedPersons(), mPageNumber, fans.getPages().getTotalPages());
                        // The counter advances only on success, so a failed request leaves it
                        // unchanged and the next call retries the same page. The page just shown
                        // was passed to the view before the increment.
                        mPageNumber++;
                    }
                });
    }
}
