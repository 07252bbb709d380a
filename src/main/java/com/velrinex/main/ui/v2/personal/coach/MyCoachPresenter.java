/*
 * Pages through the collected coaches. Each call requests the current page of 20 with default
 * order and empty filter strings. The page number goes up only after a successful load.
 */
package com.velrinex.main.ui.v2.personal.coach;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExploreCoachOrderV2;
import com.velrinex.main.constant.ExploreCoachQueryType;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class MyCoachPresenter extends BasePresenter<MyCoachContract.IView>
        implements MyCoachContract.IPresenter {

    /**
     * Next page to request. start loads page 1, and after that succeeds the next getCoaches asks
     * for page 2.
     */
    private int mPageNumber = 1;

    MyCoachPresenter(MyCoachContract.IView view) {
        super(view);
    }

    @Override
    public void getCoaches() {
        mRepo.getCoaches(ExploreCoachOrderV2.DEFAULT, "", "", ExploreCoachQueryType.COLLECTED, mPageNumber, 20, new AbsDataLoadAdapter<ExploreCoach>() {
            @Override
            public void onLoadSucceed(ExploreCoach exploreCoach) {
                mView.showCoaches(exploreCoach.getCoaches());
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        getCoaches();
    }
}
