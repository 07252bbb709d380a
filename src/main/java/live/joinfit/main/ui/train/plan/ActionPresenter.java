/*
 * Fetches exercise actions page by page, 20 at a time, starting at page 1. Each successful load
 * hands the page to the view and then advances the counter, so the next call asks for the
 * following page.
 */
package live.joinfit.main.ui.train.plan;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.Action;
import live.joinfit.main.repository.AbsDataLoadAdapter;

/**
 * 锻炼动作界面的presenter
 */
class ActionPresenter extends BasePresenter<ActionContract.IView> implements ActionContract.IPresenter {

    private int mPageNumber = 1;
    private int mPageSize = 20;

    ActionPresenter(ActionContract.IView view) {
        super(view);
    }

    @Override
    public void getActions(String keyword) {
        mRepo.getActions(keyword, mPageNumber, mPageSize, new AbsDataLoadAdapter<Action>() {

            @Override
            public void onLoadSucceed(Action action) {
                mView.showActions(action.getExercises(), mPageNumber, action.getPages().getTotalPages());
                // The counter moves only after a success, so a failed load asks for the same page
                // again.
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        getActions("");
    }

}
