/*
 * Declares the wallet screen's contract: the presenter fetches the balance, and the view shows the
 * balance and the payment-password state.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface MyWalletContract {

    interface IPresenter extends IMVPPresenter {

        void getWalletBalance();
    }

    interface IView extends IMVPView {

        void showBalance(String balance);

        void showHasPassword(boolean hasPassword);
    }
}
