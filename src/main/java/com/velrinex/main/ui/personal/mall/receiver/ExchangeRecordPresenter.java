/*
 * Fetches all exchange records twenty per page and hands each page to the view with its page
 * number and the total page count.
 */
package com.velrinex.main.ui.personal.mall.receiver;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExchangeRecordQueryType;
import com.velrinex.main.entity.ExchangeRecordList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.IView> implements ExchangeRecordContract.IPresenter {
    /**
     * Starts at 1 and advances only after a success, so the next call retries a failed load at the
     * same page.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    ExchangeRecordPresenter(ExchangeRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getList() {
        mRepo.getExchangeRecord(ExchangeRecordQueryType.ALL, mPageNumber, mPageSize, new AbsDataLoadAdapter<ExchangeRecordList>() {
            @Override
            public void onLoadSucceed(ExchangeRecordList data) {
                mView.showData(data.getCommodities(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        getList();
    }
}
