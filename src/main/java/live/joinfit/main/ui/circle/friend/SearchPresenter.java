/*
 * Runs friend search and follow toggles through the repository and reports the results to the
 * view. The keyword and the next page number stay in fields between calls, so the paging for one
 * keyword continues across calls until the keyword changes.
 */
package live.joinfit.main.ui.circle.friend;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class SearchPresenter extends BasePresenter<SearchContract.IView>
        implements SearchContract.IPresenter {
    private int mPageNumber = 1;
    private int mPageSize = 20;
    private String mKeyword = "";

    SearchPresenter(SearchContract.IView view) {
        super(view);
    }

    @Override
    public void searchUser(String keyword) {
        // Example: searching "a" loads page 1 and moves the counter to 2. A load-more with "a"
        // then fetches page 2, and switching to "b" resets the counter to page 1.
        if (!mKeyword.equals(keyword)) {
            mKeyword = keyword;
            mPageNumber = 1;
        }
        mRepo.searchUser(keyword, mPageNumber, mPageSize, new AbsDataLoadAdapter<Fans>(mView) {
            @Override
            public void onLoadSucceed(Fans fans) {
                mView.showItems(fans.getConcernedPersons(), mPageNumber, fans.getPages().getTotalPages());
                // The counter is incremented after showItems, so the view receives the number of
                // the page that was just loaded.
                mPageNumber++;
            }
        });
    }

    @Override
    public void doConcern(final String personId, final boolean concerned) {
        AbsDataLoadAdapter adapter = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // The view receives the inverted flag as the new state. The same value is
                // broadcast as a ConcernEvent so other subscribers can update their copy.
                mView.showConcernResult(personId, !concerned);
                EventBus.getDefault().post(new ConcernEvent(personId, !concerned));
            }
        };
        if (concerned) {
            mRepo.doCancelConcern(personId, adapter);
        } else {
            mRepo.doConcern(personId, adapter);
        }
    }

    @Override
    public void start() {

    }
}
