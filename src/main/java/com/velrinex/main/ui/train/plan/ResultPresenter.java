package com.velrinex.main.ui.train.plan;

import com.velrinex.main.base.BasePresenter;

/**
 * start loads nothing, because the screen fills itself from intent extras.
 */
class ResultPresenter extends BasePresenter<ResultContract.IView> implements ResultContract.IPresenter {

    ResultPresenter(ResultContract.IView view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void doShare() {

    }
}
