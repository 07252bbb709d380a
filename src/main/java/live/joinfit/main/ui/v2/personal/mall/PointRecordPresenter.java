/*
 * Loads the current point total and the paged point history for the record screen. The start
 * method fires both requests. The total reuses the commodity-list request and keeps only its
 * accumulated points. History pages are tracked by a counter that starts at 1.
 */
package live.joinfit.main.ui.v2.personal.mall;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.entity.PointRecordList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class PointRecordPresenter extends BasePresenter<PointRecordContract.IView> implements PointRecordContract.IPresenter {

    /**
     * Holds the next page to request. It only advances on success, so a failed load asks for the
     * same page again on the next call.
     */
    private int mPageNumber = 1;

    PointRecordPresenter(PointRecordContract.IView view) {
        super(view);
    }

    @Override
    public void getPointRecord() {
        // Requests pages of 20 records each.
        mRepo.getPointRecord(mPageNumber, 20, new AbsDataLoadAdapter<PointRecordList>() {
            @Override
            public void onLoadSucceed(PointRecordList data) {
                // Reports the page number before incrementing it; for example, the first success
                // reports page 1 and leaves the counter at 2.
                mView.showPointDetail(data.getAccumulatePoints(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void getCurrentPoint() {
        mRepo.getCommodityList(new AbsDataLoadAdapter<CommodityList>() {
            @Override
            public void onLoadSucceed(CommodityList data) {
                mView.showCurrentPoint(data.getAccumulatePoints());
            }
        });
    }

    @Override
    public void start() {
        // Both requests go out back to back and are not ordered, so either callback may arrive
        // first.
        getCurrentPoint();
        getPointRecord();
    }
}
