/*
 * Loads exercise pages for the action list, 20 per page, using the current level, part and
 * equipment filters and the sort order. A page counter advances after each accepted response. A
 * generation counter lets a reset discard any response still in flight from before it. Filtering
 * and starting both restart from page one.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import java.util.List;

import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.Action;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.widget.window.TrainFilterWindow;

class ActionListPresenter extends BaseListPresenter<BaseListContract.ActionListContract.IView>
        implements BaseListContract.ActionListContract.IPresenter {

    private int mPageNumber = 1;
    private int mRequestGeneration;
    private PlanQueryOrderType mOrderType = PlanQueryOrderType.TIME;

    ActionListPresenter(BaseListContract.ActionListContract.IView view) {
        super(view);
    }

    @Override
    public void getActions(boolean reset) {
        getActions(reset, mOrderType);
    }

    @Override
    public void getActions(boolean reset, PlanQueryOrderType orderType) {
        boolean resetOrder = false;
        // A new order always restarts paging, even when the caller asked to append.
        if (orderType != mOrderType) {
            mOrderType = orderType;
            resetOrder = true;
            reset = true;
        }
        if (reset) {
            mPageNumber = 1;
            // Bumping the generation makes earlier requests stale; for example, a load-more for
            // page 3 sent in generation 1 that arrives after a reset to generation 2 is ignored.
            mRequestGeneration++;
        }
        final int generation = mRequestGeneration;
        // The view is passed to the data adapter only when the order has just changed; otherwise
        // the adapter gets null.
        mRepo.getActions("", mFilterByParam.get(Param.LEVEL), mFilterByParam.get(Param.PART), mFilterByParam.get(Param.EQUIPMENT), orderType, mPageNumber, 20, new AbsDataLoadAdapter<Action>(resetOrder ? mView : null) {
                    @Override
                    public void onLoadSucceed(Action action) {
                        if (generation != mRequestGeneration) {
                            return;
                        }
                        mView.showData(action.getExercises(), mPageNumber, action.getPages().getTotalPages());
                        // The counter advances only on an accepted response, so a failed request
                        // leaves the same page to be requested on the next load-more.
                        mPageNumber++;
                    }
                }
        );
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data) {
        super.filter(data);
        getActions(true);
    }

    @Override
    public void start() {
        super.start();
        getActions(true);
    }

}
