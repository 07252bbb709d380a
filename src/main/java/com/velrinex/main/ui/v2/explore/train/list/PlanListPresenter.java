/*
 * Loads plan pages from the repository for the current order type and filter values, page size 20.
 * Each refresh (an explicit refresh flag, a new order, a filter change or start) resets to page 1
 * and bumps a generation counter. Responses tagged with an older generation are dropped. On an
 * accepted response the page counter advances, so the next non-refresh call asks for the following
 * page.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

class PlanListPresenter extends BaseListPresenter<BaseListContract.PlanListContract.IView> implements
        BaseListContract.PlanListContract.IPresenter {


    /**
     * The page the next request asks for. It advances only after an accepted response.
     */
    private int mPageNumber = 1;
    /**
     * Reused by the one-argument getPlans; changed only when a different order type is passed in.
     */
    private PlanQueryOrderType mOrderType = PlanQueryOrderType.TIME;
    /**
     * Incremented on every refresh so that responses to requests of an earlier query are ignored.
     */
    private int mQueryGeneration = 0;

    PlanListPresenter(BaseListContract.PlanListContract.IView view) {
        super(view);
    }

    @Override
    public void getPlans(boolean refresh) {
        // Keeps the current order. With refresh false, this loads the next page.
        getPlans(refresh, mOrderType);
    }

    @Override
    public void getPlans(final boolean refresh, final PlanQueryOrderType orderType) {
        boolean tmpRefresh = refresh;
        boolean dataChanged = false;
        // A different order type always forces a refresh, even when refresh is false. dataChanged
        // records that the order changed for the adapter built below.
        if (orderType != mOrderType) {
            mOrderType = orderType;
            tmpRefresh = true;
            dataChanged = true;
        }

        if (tmpRefresh) {
            mPageNumber = 1;
            mQueryGeneration++;
        }
        // Captured per request. For example, if page 3 is in flight at generation 1 and the user
        // changes order, the generation becomes 2 and the late page-3 response is ignored.
        final int generation = mQueryGeneration;

        mRepo.getPlan(mOrderType, mFilterByParam.get(Param.LEVEL), mFilterByParam.get(Param.PART),
                mFilterByParam.get(Param.EQUIPMENT), mPageNumber, 20, new AbsDataLoadAdapter<PlanList>(dataChanged ? mView : null) {
                    @Override
                    public void onLoadSucceed(PlanList data) {
                        if (generation != mQueryGeneration) {
                            return;
                        }
                        // showData gets the page number before it is incremented, so the view sees
                        // which page this response holds.
                        mView.showData(data.getPrograms(), mPageNumber, data.getPages().getTotalPages());
                        mPageNumber++;
                    }
                }
        );
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> filters) {
        // The base filter handling runs first, so whatever it updates is in place before the
        // reload, which starts from page 1 in the current order.
        super.filter(filters);
        getPlans(true, mOrderType);
    }

    @Override
    public void start() {
        super.start();
        // The first load always starts at page 1 with the default or current order type.
        getPlans(true, mOrderType);
    }

}
