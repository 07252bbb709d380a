/*
 * Fetches actions from the repository twenty per page and passes each page to the view, along with
 * its number and the total page count.
 */
package com.velrinex.main.ui.train.plan;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.Action;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ActionPresenter extends BasePresenter<ActionContract.IView> implements ActionContract.IPresenter{
    private int mPageNumber = 1;
    private int mPageSize = 20;
    ActionPresenter(ActionContract.IView mView) {
        super(mView);
    }

    @Override
    public void start() {
        getActions("");
    }

    @Override
    public void getActions(String range) {
        mRepo.getActions(range, mPageNumber, mPageSize, new AbsDataLoadAdapter<Action>(){
            @Override
            public void onLoadSucceed(Action action) {
                mView.showActions(action.getExercises(), mPageNumber, action.getPages().getTotalPages());
                // Incremented only after a successful load and after the view has received the
                // current number, so a failed load asks for the same page again.
                mPageNumber++;
            }
        });
    }
}
