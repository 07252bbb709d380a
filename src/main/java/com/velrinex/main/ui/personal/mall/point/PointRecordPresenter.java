/*
 * Loads records page by page for one Type, fetching either point records or all exchange records
 * twenty at a time, and passes each loaded page to the view.
 */
package com.velrinex.main.ui.personal.mall.point;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExchangeRecordQueryType;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.entity.PointRecordList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class PointRecordPresenter extends BasePresenter<PointRecordContract.IView> implements PointRecordContract.IPresenter {
    /**
     * Next page to request, starting at 1. It advances only after a successful load, so a failed
     * request leaves it unchanged and the next call asks for the same page.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;
    private PointRecordContract.IView.Type mType;


    PointRecordPresenter(PointRecordContract.IView view, PointRecordContract.IView.Type type) {
        super(view);
        mType = type;
    }

    @Override
    public void getRecord() {
        if (mType == PointRecordContract.IView.Type.POINT) {
            mRepo.getPointRecord(mPageNumber, mPageSize, new AbsDataLoadAdapter<PointRecordList>() {
                @Override
                public void onLoadSucceed(PointRecordList data) {
                    // The page number passed is the one just loaded, read before the increment.
                    // For example, the first success shows page 1 and leaves the counter at 2.
                    mView.showPointRecord(data.getAccumulatePoints(), mPageNumber, data.getPages().getTotalPages());
                    mPageNumber++;
                }
            });
        } else {
            mRepo.getExchangeRecord(ExchangeRecordQueryType.ALL, mPageNumber, mPageSize, new AbsDataLoadAdapter<ExchangeRecordList>() {
                @Override
                public void onLoadSucceed(ExchangeRecordList data) {
                    mView.showExchangeRecord(data.getCommodities(), mPageNumber, data.getPages().getTotalPages());
                    mPageNumber++;
                }
            });
        }
    }

    @Override
    public void start() {
        getRecord();
    }
}
