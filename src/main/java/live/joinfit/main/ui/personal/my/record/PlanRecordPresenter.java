/*
 * Fetches valid plans for mUserId, twenty per page, and passes each page to the view. mPageNumber
 * is the next page to ask for. start sets it to 1 and requests, load-more requests the current
 * value, and each accepted reply advances it. Each request remembers its page, so a reply that no
 * longer matches mPageNumber is ignored.
 */
package live.joinfit.main.ui.personal.my.record;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PlanRecordPresenter extends BasePresenter<PlanRecordContract.IView> implements PlanRecordContract.IPresenter {
    private int mPageNumber = 1;
    private int mPageSize = 20;

    PlanRecordPresenter(PlanRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getPlanRecord() {
        // Captured before the asynchronous call so the callback can compare it. For example, a
        // page-3 load-more may still be in flight when start resets to page 1. That reply returns
        // with 3, which no longer matches, so its rows are not shown.
        final int requestedPage = mPageNumber;
        mRepo.getUserPlan(mUserId, PlanStatus.VALID, mPageNumber, mPageSize, new AbsDataLoadAdapter<Plan>() {
            @Override
            public void onLoadSucceed(Plan data) {
                // A response for a page other than the one now expected is stale; drop it.
                if (requestedPage != mPageNumber) {
                    return;
                }
                // requestedPage equals mPageNumber here because the check above passed.
                mView.showItems(data.getPlans(), requestedPage, data.getPages().getTotalPages());
                // Advances only after a reply is accepted, so a dropped stale reply leaves paging
                // where the newer request set it.
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        // Moves back to the first page, which makes any replies still in flight for later pages
        // stale.
        mPageNumber = 1;
        getPlanRecord();
    }
}
