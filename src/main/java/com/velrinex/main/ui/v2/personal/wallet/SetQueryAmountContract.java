/*
 * Pairs the fee screen with its presenter: the view only needs a success callback, and the
 * presenter takes the raw fee text.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface SetQueryAmountContract {

    interface IView extends IMVPView {
        void success();
    }

    interface IPresenter extends IMVPPresenter {
        void setQueryFee(String fee);
    }
}
