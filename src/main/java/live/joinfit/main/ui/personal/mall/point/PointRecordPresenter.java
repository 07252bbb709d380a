/*
 * Loads records page by page, 20 per page, for the list type it was built with. Each page goes to
 * the view together with its page number and the total page count from the response.
 */
package live.joinfit.main.ui.personal.mall.point;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExchangeRecordQueryType;
import live.joinfit.main.entity.ExchangeRecordList;
import live.joinfit.main.entity.PointRecordList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PointRecordPresenter extends BasePresenter<PointRecordContract.IView> implements PointRecordContract.IPresenter {

    private int mPageSize = 20;
    /**
     * 1-based number of the next page to request. It only advances after a successful load, so
     * after a failure the next call asks for the same page again.
     */
    private int mPageNumber = 1;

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
                    // The view gets the number of the page just loaded, and only then does the
                    // counter move on. For example, the first call reports page 1 and leaves
                    // mPageNumber at 2.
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
