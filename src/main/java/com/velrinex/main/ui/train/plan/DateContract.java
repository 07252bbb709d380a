/*
 * Pairs the date screen with its presenter: the view hands doNext a plan id and a start-date
 * string, and the presenter reports the added plan's id back through addPlanSuccess.
 */
package com.velrinex.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DateContract {

    interface IView extends IMVPView {
        void addPlanSuccess(String id);
    }

    interface IPresenter extends IMVPPresenter {
        void doNext(String planId, String time);
    }
}
