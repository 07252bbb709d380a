/*
 * Drives the coach consultation payment. getCoachDetail loads the coach, passes it to the view,
 * stores the cost in mAmount and then calls getBalance. getBalance shows the balance and picks one
 * step: a password-setup prompt, a recharge prompt, or the password window. pay submits the coach
 * id and password, then reports success or failure back to the view.
 */
package com.velrinex.main.ui.v2.personal.wallet.query;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.velrinex.main.entity.v2.user.wallet.WalletBalance;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ConvertUtils;

class QueryPaymentPresent extends BasePresenter<QueryPaymentContract.IView> implements QueryPaymentContract.IPresenter {

    private String mCoachId;
    /**
     * The consultation cost as a double. It is 0 until getCoachDetail succeeds, so a balance check
     * made before then would never report too little balance.
     */
    private double mAmount;

    QueryPaymentPresent(QueryPaymentContract.IView view, String coachId) {
        super(view);
        mCoachId = coachId;
    }

    @Override
    public void start() {
        // The start of the chain: loading the coach detail leads on to the balance check.
        getCoachDetail();
    }

    @Override
    public void pay(String password) {
        mRepo.payQueryCoach(mCoachId, password, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                // The result data is not read; the view receives an empty order number.
                mView.paySuccess("");
            }

            @Override
            public void onFailed(String errorCode, String msg) {
                // The base adapter's failure handling runs first, then the view clears the
                // password input so the user can retry.
                super.onFailed(errorCode, msg);
                mView.payFailed();
            }
        });
    }

    @Override
    public void getBalance() {
        mRepo.getWalletBalance(new AbsDataLoadAdapter<WalletBalance>(mView) {
            @Override
            public void onLoadSucceed(final WalletBalance data) {
                // The balance is displayed before the branch, so it appears whichever prompt
                // follows.
                mView.showBalance(data.getBalance());
                //未设置支付密码时，提示去设置
                if (data.getPasswordStatus() == 0) {
                    mView.whenPayPasswordNotSetup();
                } else {
                    // A strict greater-than, so a balance exactly equal to the cost is enough. For
                    // example, a cost of 30 with a balance of "30" goes on to the password window.
                    if (mAmount > ConvertUtils.parseDouble(data.getBalance())) {
                        mView.whenBalanceNotEnough();
                    } else {
                        mView.showPasswordInputWindow();
                    }
                }
            }
        });
    }

    @Override
    public void getCoachDetail() {
        mRepo.getCoachDetail(mCoachId, new AbsDataLoadAdapter<CoachDetail>() {
            @Override
            public void onLoadSucceed(CoachDetail data) {
                mView.showCoachDetail(data);
                // mAmount must be set before getBalance is called, because the balance callback
                // compares against it. Reversing these two lines would test against the previous
                // or zero amount.
                mAmount = ConvertUtils.parseDouble(data.getCounselCost());
                getBalance();
            }
        });
    }
}
