/*
 * Fetches all exchange records in pages of 20. Each page goes to the view along with its page
 * number and the total page count from the response.
 */
package live.joinfit.main.ui.personal.mall.receiver;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExchangeRecordQueryType;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ExchangeRecordPresenter extends BasePresenter<ExchangeRecordContract.IView> implements ExchangeRecordContract.IPresenter {

    /**
     * Next page to request, starting at 1 and advanced only after a successful load.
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
                // Advanced after showData, so the view sees the page just loaded. A first load
                // reports page 1 and leaves 2 for the next call.
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        getList();
    }
}
