/*
 * Ties the result screen to a presenter whose only action is doShare; the view needs nothing
 * beyond the base view contract.
 */
package com.velrinex.main.ui.train.plan;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface ResultContract {

    interface IView extends IMVPView {

    }

    interface IPresenter extends IMVPPresenter {
        void doShare();
    }
}
