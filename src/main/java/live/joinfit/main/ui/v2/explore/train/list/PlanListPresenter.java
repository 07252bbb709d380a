/*
 * Loads plan pages for the plan list view, in a chosen order and under the current level, part and
 * equipment filters. A page counter and a request generation are shared between calls. Every
 * reload resets the page and bumps the generation, so replies from older requests are dropped.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import java.util.List;

import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.widget.window.TrainFilterWindow;

class PlanListPresenter extends BaseListPresenter<BaseListContract.PlanListContract.IView> implements BaseListContract.PlanListContract.IPresenter {

    /**
     * The next page to request; reset to 1 on each reload and advanced only after a page arrives.
     */
    private int mPageNumber = 1;
    /**
     * Incremented on each reload; a reply whose captured value no longer matches is discarded.
     */
    private int mRequestGeneration;
    private PlanQueryOrderType mOrderType = PlanQueryOrderType.TIME;

    PlanListPresenter(BaseListContract.PlanListContract.IView view) {
        super(view);
    }

    @Override
    public void getPlans(boolean clear) {
        getPlans(clear, mOrderType);
    }

    @Override
    public void getPlans(boolean clear, PlanQueryOrderType orderType) {
        // A loading indicator is requested only when the order changes. That is the only case
        // where mView is given to AbsDataLoadAdapter; otherwise it gets null.
        boolean shouldShowLoading = false;
        if (orderType != mOrderType) {
            shouldShowLoading = true;
            mOrderType = orderType;
            // A new order always restarts from page one, even if the caller passed false.
            clear = true;
        }
        if (clear) {
            mPageNumber = 1;
            mRequestGeneration++;
        }
        // Captured for the callback, so a reply can be checked against later reloads.
        final int generation = mRequestGeneration;
        // Filters come from the inherited mFilterByParam map under LEVEL, PART and EQUIPMENT, and
        // each page holds 20 items.
        mRepo.getPlan(mOrderType, mFilterByParam.get(BaseListContract.IPresenter.Param.LEVEL), mFilterByParam.get(BaseListContract.IPresenter.Param.PART), mFilterByParam.get(BaseListContract.IPresenter.Param.EQUIPMENT), mPageNumber, 20, new AbsDataLoadAdapter<PlanList>(shouldShowLoading ? mView : null) {
            @Override
            public void onLoadSucceed(PlanList plan) {
                if (generation != mRequestGeneration) {
                    return;
                }
                mView.showData(plan.getPrograms(), mPageNumber, plan.getPages().getTotalPages());
                // Advanced after showData, so the view gets the page just loaded. For example,
                // page 1 is shown, then the next load-more asks for page 2.
                mPageNumber++;
            }
        });
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> filters) {
        // Applies the filters, then reloads from page one in the current order.
        super.filter(filters);
        getPlans(true, mOrderType);
    }

    @Override
    public void start() {
        super.start();
        // The first load starts at page one, in the order the presenter holds.
        getPlans(true, mOrderType);
    }


}
