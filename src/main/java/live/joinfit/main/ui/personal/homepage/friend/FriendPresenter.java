/*
 * Loads pages of fans or followed people for one person and toggles following. mPageNumber is the
 * next page to request: it starts at 1, returns to 1 on reset, and rises only after a successful
 * load, so a failed page is requested again on the next call. A successful toggle updates the view
 * and posts a ConcernEvent on the default EventBus for any subscribers.
 */
package live.joinfit.main.ui.personal.homepage.friend;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class FriendPresenter extends BasePresenter<FriendContract.IView> implements FriendContract.IPresenter {
    private String mPersonId;
    private FansQueryType mType;
    private int mPageNumber = 1;
    private int mPageSize = 20;

    FriendPresenter(String personId, FansQueryType type, FriendContract.IView view) {
        super(view);
        mPersonId = personId;
        mType = type;
    }

    @Override
    public void getFriends(boolean reset) {
        if (reset) {
            mPageNumber = 1;
        }
        mRepo.getStudentFans(mPersonId, mType, mPageNumber, mPageSize, new AbsDataLoadAdapter<Fans>() {
            @Override
            public void onLoadSucceed(Fans fans) {
                // The page just loaded is reported before the counter moves on. For example, the
                // first call shows page 1 and leaves 2 for load-more.
                mView.showFriends(fans.getConcernedPersons(), mPageNumber, fans.getPages().getTotalPages());
                mPageNumber += 1;
            }
        });
    }

    @Override
    public void doConcern(final String personId, final boolean isConcerned) {
        AbsDataLoadAdapter callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // Reports the new state, which is the opposite of the state passed in.
                mView.showConcernResult(personId, !isConcerned);
                EventBus.getDefault().post(new ConcernEvent(personId, !isConcerned));
            }
        };

        if (isConcerned) {
            mRepo.doCancelConcern(personId, callback);
        } else {
            mRepo.doConcern(personId, callback);
        }
    }

    @Override
    public void start() {
        // Starting always loads from page one.
        getFriends(true);
    }
}
