package com.velrinex.main.ui.v2.personal.wallet

import com.velrinex.main.constant.RechargeType
import com.telbelix.base.mvp.IMVPPresenter
import com.telbelix.base.mvp.IMVPView

interface RechargeContract {

    interface IView: IMVPView {
        // 充值成功
        fun rechargeSuccess()
        // 充值失败
        fun rechargeFailed()
        // 显示现金豆
        fun showCoin(coin: String)
    }

    /**
     * formatMoneyToCoin returns nothing. Its result comes back through showCoin as a string.
     */
    interface IPresenter: IMVPPresenter {

        /**
         * 充值
         *
         * @param    type    充值方式
         * @param    payPassword    支付密码
         * @param    amount    金额
         */
        fun recharge(type: RechargeType, payPassword: String, amount: String)

        /**
         * 金额格式化返回现金豆
         * @param amount 金额
         */
        fun formatMoneyToCoin(amount: String)

        fun cancelFormatting()
    }
}
