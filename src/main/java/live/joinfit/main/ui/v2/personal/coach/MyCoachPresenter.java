/*
 * Loads coaches one page at a time and hands each page to the view.
 */
package live.joinfit.main.ui.v2.personal.coach;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExploreCoachOrderV2;
import live.joinfit.main.constant.ExploreCoachQueryType;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class MyCoachPresenter extends BasePresenter<MyCoachContract.IView> implements MyCoachContract.IPresenter {

    /**
     * Next page to request. It starts at 1 and advances only after a successful load, so a failed
     * page is requested again on the next call.
     */
    private int mPageNumber = 1;

    MyCoachPresenter(MyCoachContract.IView view) {
        super(view);
    }

    @Override
    public void getCoaches() {
        // Requests collected coaches in default order with empty filter strings, 20 per page. For
        // example, after two successful loads mPageNumber is 3, so the next call fetches items 41
        // to 60.
        mRepo.getCoaches(ExploreCoachOrderV2.DEFAULT, "", "", ExploreCoachQueryType.COLLECTED,
                mPageNumber, 20, new AbsDataLoadAdapter<ExploreCoach>() {
                    @Override
                    public void onLoadSucceed(ExploreCoach data) {
                        mView.showCoaches(data.getCoaches());
                        mPageNumber++;
                    }
                });
    }

    @Override
    public void start() {
        getCoaches();
    }
}
