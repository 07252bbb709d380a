/*
 * Drives a wallet top-up and the amount-to-coin preview. A recharge runs as a chain of repository
 * calls, each started from the previous call's success callback. It creates a pre-order, fetches
 * Alipay order info for that order number, then pays through an Alipay PayTask built on the view's
 * activity. A failure at any stage runs the base failure handling and then calls rechargeFailed.
 */
package com.velrinex.main.ui.v2.personal.wallet

import android.app.Activity

import com.alipay.sdk.app.PayTask
import com.velrinex.main.base.BasePresenter
import com.velrinex.main.constant.RechargeType
import com.velrinex.main.entity.CommonResult
import com.velrinex.main.entity.v2.user.wallet.AlipayOrderInfo
import com.velrinex.main.entity.v2.user.wallet.PreOrder
import com.velrinex.main.repository.AbsDataLoadAdapter
import com.velrinex.main.util.ConvertUtils

class RechargePresenter(view: RechargeContract.IView) : BasePresenter<RechargeContract.IView>(view),
RechargeContract.IPresenter {
    override fun start() {

    }

    override fun recharge(type: RechargeType, payPassword: String, amount: String) {
        // Only blank input or the exact string "0" is rejected here; any other amount is passed on
        // as the string it was given.
        if (amount.isBlank() || amount == "0") {
            mView.showTips("请输入正确充值金额")
            return
        }
        mRepo.createPreOrder(type, payPassword, amount, object : AbsDataLoadAdapter<PreOrder>(mView) {
            override fun onLoadSucceed(data: PreOrder?) {
                // Only the Alipay type continues past the pre-order; for other types, and when any
                // stage returns null data, the chain stops without calling the view.
                if (type == RechargeType.ALIPAY) {
                    data?.let {
                        mRepo.getAlipayOrderInfo(it.orderNo, amount, object : AbsDataLoadAdapter<AlipayOrderInfo>(mView) {
                            override fun onLoadSucceed(data: AlipayOrderInfo?) {
                                data?.let {
                                    // 发起支付
                                    val activity = mView.getThis() as Activity
                                    val mPayTask = PayTask(activity)

                                    mRepo.rechargeByAlipay(it.orderInfo, mPayTask, object : AbsDataLoadAdapter<CommonResult>() {
                                        override fun onLoadSucceed(data: CommonResult?) {
                                            mView.rechargeSuccess()
                                        }

                                        override fun onFailed(errCode: String?, errMsg: String?) {
                                            super.onFailed(errCode, errMsg)
                                            mView.rechargeFailed()
                                        }
                                    })
                                }
                            }

                            override fun onFailed(errCode: String?, errMsg: String?) {
                                super.onFailed(errCode, errMsg)
                                mView.rechargeFailed()
                            }
                        })
                    }
                }
            }

            override fun onFailed(errCode: String?, errMsg: String?) {
                super.onFailed(errCode, errMsg)
                mView.rechargeFailed()
            }
        })
    }

    override fun formatMoneyToCoin(amount: String) {
        // One unit of money is worth ten coins, so an amount of 25 displays 250.
        val coinV = ConvertUtils.parseInt(amount) * 10
        mView.showCoin(coinV.toString())
    }

    override fun cancelFormatting() {

    }
}
