/*
 * Loads pages of exercises for the action list, combining the filter values kept by
 * BaseListPresenter with the chosen order, 20 items per page. A refresh restarts at page 1 and
 * increments a generation counter. Each response compares its captured generation with the current
 * one, so answers to an older query are dropped. Only an accepted response advances the page
 * counter.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.Action;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

class ActionListPresenter extends BaseListPresenter<BaseListContract.ActionListContract.IView>
        implements BaseListContract.ActionListContract.IPresenter {

    /**
     * This is the next page to request: it is set to 1 on refresh and to page + 1 after an
     * accepted response. For example, once page 1 loads, the next load-more asks for page 2.
     */
    private int mPageNumber = 1;
    private PlanQueryOrderType mOrderType = PlanQueryOrderType.TIME;
    /**
     * Incremented on every refresh so that responses to requests of an earlier query are ignored.
     */
    private int mQueryGeneration = 0;

    ActionListPresenter(BaseListContract.ActionListContract.IView view) {
        super(view);
    }

    @Override
    public void getActions(boolean refresh) {
        getActions(refresh, mOrderType);
    }

    @Override
    public void getActions(boolean refresh, PlanQueryOrderType type) {
        // A new order type forces a refresh even when the caller asked for more, and only in that
        // case is the view handed to the load adapter.
        boolean isOnlyOrderTypeChange = false;
        if (type != mOrderType) {
            mOrderType = type;
            refresh = true;
            isOnlyOrderTypeChange = true;
        }
        if (refresh) {
            mPageNumber = 1;
            mQueryGeneration++;
        }
        final int generation = mQueryGeneration;
        final int page = mPageNumber;
        // The page and generation are captured now because the fields may change before the
        // response arrives.
        mRepo.getActions("", mFilterByParam.get(Param.LEVEL), mFilterByParam.get(Param.PART),
                mFilterByParam.get(Param.EQUIPMENT), mOrderType, page, 20, new AbsDataLoadAdapter<Action>(isOnlyOrderTypeChange ? mView : null) {
                    @Override
                    public void onLoadSucceed(Action action) {
                        if (generation != mQueryGeneration) {
                            return;
                        }
                        mView.showData(action.getExercises(), page, action.getPages().getTotalPages());
                        mPageNumber = page + 1;
                    }
                });
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> filters) {
        super.filter(filters);
        getActions(true);
    }

    @Override
    public void start() {
        super.start();
        // Loads the first page right after the base start has requested the filter options.
        getActions(true);
    }
}
