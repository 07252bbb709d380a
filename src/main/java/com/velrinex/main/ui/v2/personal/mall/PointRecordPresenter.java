/*
 * Loads the user's point balance and paged point records for PointRecordActivity. start sends both
 * requests, and the balance is read from the commodity list response.
 */
package com.velrinex.main.ui.v2.personal.mall;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.entity.PointRecordList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class PointRecordPresenter extends BasePresenter<PointRecordContract.IView>
        implements PointRecordContract.IPresenter {

    /**
     * The next page to request, starting at 1. It moves on only after a success, so a failed load
     * asks for the same page again.
     */
    private int mPageNumber = 1;

    PointRecordPresenter(PointRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getPointRecord() {
        // Pages are requested 20 records at a time.
        mRepo.getPointRecord(mPageNumber, 20, new AbsDataLoadAdapter<PointRecordList>() {
            @Override
            public void onLoadSucceed(PointRecordList data) {
                mView.showPointDetail(data.getAccumulatePoints(), mPageNumber, data.getPages().getTotalPages());
                // The counter advances after the view is updated. For example, the first success
                // shows page 1 and leaves the counter at 2 for the next load-more.
                mPageNumber++;
            }
        });
    }

    @Override
    public void getCurrentPoint() {
        // The balance comes from the commodity list endpoint's accumulated points, the same figure
        // the mall screen shows.
        mRepo.getCommodityList(new AbsDataLoadAdapter<CommodityList>() {
            @Override
            public void onLoadSucceed(CommodityList data) {
                mView.showCurrentPoint(data.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        getCurrentPoint();
        getPointRecord();
    }
}
