/*
 * Declares the recharge screen's contract: the presenter turns an entered amount into coins and
 * runs the payment, and the view receives the coin text and the result.
 */
package live.joinfit.main.ui.v2.personal.wallet

import com.telbelix.base.mvp.IMVPPresenter
import com.telbelix.base.mvp.IMVPView

import live.joinfit.main.constant.RechargeType

interface RechargeContract {

    interface IView : IMVPView {

        fun showCoin(coin: String)

        fun rechargeSuccess()

        fun rechargeFailed()

    }

    interface IPresenter : IMVPPresenter {

        fun formatMoneyToCoin(amount: String)

        fun recharge(type: RechargeType, payPassword: String, amount: String)

        fun cancelFormatting()

    }
}
