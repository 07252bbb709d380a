/*
 * Pairs the payment view with its presenter. The presenter loads the coach detail and balance and
 * performs the payment, and the view reports each outcome and branch to the user.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.v2.train.CoachDetail;

interface QueryPaymentContract {
    interface IPresenter extends IMVPPresenter {

        void pay(String password);

        void getBalance();

        void getCoachDetail();
    }

    interface IView extends IMVPView {

        void payFailed();

        void paySuccess(String orderId);

        void showBalance(String balance);

        void showPasswordInputWindow();

        void whenPayPasswordNotSetup();

        void whenBalanceNotEnough();

        void showCoachDetail(CoachDetail detail);
    }
}
