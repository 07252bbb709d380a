/*
 * Loads exercises page by page for a search key, and moves its page counter forward only after a
 * page arrives for the key that is still current.
 */
package com.velrinex.main.ui.train.challenge;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.Action;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class ActionPresenter extends BasePresenter<ActionContract.IView> implements ActionContract.IPresenter {

    private String mLastKey;
    private int mPageNumber = 1;
    private int mPageSize = 20;

    ActionPresenter(ActionContract.IView view) {
        super(view);
    }

    @Override
    public void getActions(String key) {
        // key must not be null, since equals is called on it. A new key restarts at page 1: the
        // first call with "" finds mLastKey null and requests page 1.
        if (!key.equals(mLastKey)) {
            mPageNumber = 1;
            mLastKey = key;
        }

        final String requestKey = key;
        final int requestPage = mPageNumber;
        mRepo.getActions(key, mPageNumber, mPageSize, new AbsDataLoadAdapter<Action>() {

            @Override
            public void onLoadSucceed(Action result) {
                // Drops replies for a key that has since been replaced. After page 1 arrives the
                // counter becomes 2, so the next call asks for page 2.
                if (!requestKey.equals(mLastKey)) {
                    return;
                }
                mView.showActions(result.getExercises(), requestPage, result.getPages().getTotalPages());
                mPageNumber = requestPage + 1;
            }
        });
    }

    @Override
    public void start() {
        getActions("");
    }
}
