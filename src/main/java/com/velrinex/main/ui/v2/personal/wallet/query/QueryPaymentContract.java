/*
 * Defines the view and presenter roles for the coach consultation payment screen. The presenter
 * loads the coach detail and the balance and sends the payment. The view shows the results and the
 * prompt chosen for each outcome.
 */
package com.velrinex.main.ui.v2.personal.wallet.query;

import com.velrinex.main.entity.v2.train.CoachDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface QueryPaymentContract {
    interface IView extends IMVPView {
        /**
         * Called when the wallet has no pay password set.
         */
        void whenPayPasswordNotSetup();

        void whenBalanceNotEnough();

        void paySuccess(String orderNo);

        void payFailed();

        void showBalance(String balance);

        void showCoachDetail(CoachDetail coachDetail);

        /**
         * Called only after the balance covers the cost.
         */
        void showPasswordInputWindow();
    }

    interface IPresenter extends IMVPPresenter {
        void pay(String password);

        void getBalance();

        void getCoachDetail();
    }
}
