/*
 * Loads one person's plans with status VALID, 20 per page. mPageNumber is the next page to
 * request: start loads page 1, and each success shows that page and then moves the counter on. A
 * failed load leaves the counter where it was.
 */
package live.joinfit.main.ui.personal.homepage.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PlanPresenter extends BasePresenter<PlanContract.IView> implements PlanContract.IPresenter {
    private String mPersonId;
    private int mPageNumber = 1;
    private int mPageSize = 20;

    PlanPresenter(String personId, PlanContract.IView view) {
        super(view);
        mPersonId = personId;
    }

    @Override
    public boolean isMe() {
        // Compares the inherited mUserId with the id of the person whose plans are shown.
        return mUserId.equals(mPersonId);
    }

    @Override
    public void getPlansV2() {
        mRepo.getUserPlanV2(mPersonId, PlanStatus.VALID, mPageNumber, mPageSize, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList plans) {
                // For example, the first success shows page 1 and leaves 2 for the next load-more.
                mView.showPlansV2(plans.getPrograms(), mPageNumber, plans.getPages().getTotalPages());
                mPageNumber += 1;
            }
        });
    }

    @Override
    public void start() {
        getPlansV2();
    }
}
