/*
 * Runs a wallet recharge as a chain of repository calls: create a pre-order, fetch Alipay order
 * info for it, then pay through the Alipay SDK. Each step starts only from the previous step's
 * success callback. A failure at any step runs the adapter's own failure handling and then calls
 * rechargeFailed on the view. It also turns an entered amount into coins at ten coins per unit.
 */
package live.joinfit.main.ui.v2.personal.wallet

import android.app.Activity

import com.alipay.sdk.app.PayTask

import live.joinfit.main.base.BasePresenter
import live.joinfit.main.constant.RechargeType
import live.joinfit.main.entity.CommonResult
import live.joinfit.main.entity.v2.user.wallet.AlipayOrderInfo
import live.joinfit.main.entity.v2.user.wallet.PreOrder
import live.joinfit.main.repository.AbsDataLoadAdapter
import live.joinfit.main.util.ConvertUtils

class RechargePresenter(view: RechargeContract.IView) : BasePresenter<RechargeContract.IView>(view), RechargeContract.IPresenter {

    override fun recharge(type: RechargeType, payPassword: String, amount: String) {
        /* 验证充值金额合法性 */
        if (amount.isBlank() || "0" == amount) {
            mView.showTips("请输入正确充值金额")
            return
        }

        mRepo.createPreOrder(type, payPassword, amount, object : AbsDataLoadAdapter<PreOrder>(mView) {
            override fun onLoadSucceed(data: PreOrder?) {
                if (data != null) {
                    // The Alipay chain runs only for RechargeType.ALIPAY; for other types this
                    // success callback makes no further call.
                    if (type == RechargeType.ALIPAY) {
                        // Uses the pre-order's order number together with the original amount to
                        // get the order string that the SDK needs.
                        mRepo.getAlipayOrderInfo(data.orderNo, amount, object : AbsDataLoadAdapter<AlipayOrderInfo>(mView) {
                            override fun onLoadSucceed(data: AlipayOrderInfo?) {
                                if (data != null) {
                                    // PayTask needs an Activity, so the view's getThis() must
                                    // return one or this cast throws ClassCastException.
                                    val aliPay = PayTask(mView.getThis() as Activity)
                                    mRepo.rechargeByAlipay(data.orderInfo, aliPay, object : AbsDataLoadAdapter<CommonResult>() {
                                        override fun onLoadSucceed(data: CommonResult?) {
                                            // Reports success whatever data comes back, null
                                            // included.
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
        // Example: "15" becomes 150 coins.
        val coin = ConvertUtils.parseInt(amount) * 10
        mView.showCoin(coin.toString())
    }

    /** 取消格式化金额 */
    override fun cancelFormatting() {

    }

    override fun start() {

    }
}
