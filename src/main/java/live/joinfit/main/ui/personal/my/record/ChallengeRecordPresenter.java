/*
 * Fetches challenge records from the repository twenty at a time and pushes each page to the view.
 * mPageNumber is the next page to request. start sets it to 1 and fetches, each load-more call
 * fetches the current value, and each successful response moves it forward by one.
 */
package live.joinfit.main.ui.personal.my.record;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ChallengeQueryType;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ChallengeRecordPresenter extends BasePresenter<ChallengeRecordContract.IView> implements ChallengeRecordContract.IPresenter {
    private int mPageNumber = 1;
    private int mPageSize = 20;

    ChallengeRecordPresenter(ChallengeRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getChallengeRecord() {
        mRepo.getChallengeRecords(ChallengeQueryType.ALL, "", mPageNumber, mPageSize, new AbsDataLoadAdapter<ChallengeQueryResult>() {
            @Override
            public void onLoadSucceed(ChallengeQueryResult data) {
                mView.showItems(data.getChallenges(), mPageNumber, data.getPages().getTotalPages());
                // Increments after showItems, so the view gets the page just shown. For example,
                // after page 1 of 3 arrives, the next load-more asks for page 2.
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        // Resets paging so the fetch that follows starts the list again from the first page.
        mPageNumber = 1;
        getChallengeRecord();
    }
}
