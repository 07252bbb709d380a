/*
 * Loads the coach detail, checks the wallet balance against the consultation cost, and submits the
 * payment through the repository. getCoachDetail stores the cost in mAmount and only then calls
 * getBalance, so the comparison always uses the freshly loaded cost. start begins this chain.
 */
package live.joinfit.main.ui.v2.personal.wallet.query;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.train.CoachDetail;
import live.joinfit.main.entity.v2.user.wallet.WalletBalance;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ConvertUtils;

class QueryPaymentPresent extends BasePresenter<QueryPaymentContract.IView> implements QueryPaymentContract.IPresenter {
    private String mCoachId;
    /**
     * The cost, parsed as a double. It stays 0 until a coach detail has loaded.
     */
    private double mAmount;

    QueryPaymentPresent(QueryPaymentContract.IView view, String coachId) {
        super(view);
        mCoachId = coachId;
    }

    @Override
    public void start() {
        getCoachDetail();
    }

    @Override
    public void pay(String password) {
        mRepo.payQueryCoach(mCoachId, password, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // No order id is taken from the result; an empty string is passed instead.
                mView.paySuccess("");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                super.onFailed(errorCode, errorMessage);
                mView.payFailed();
            }
        });
    }

    @Override
    public void getBalance() {
        mRepo.getWalletBalance(new AbsDataLoadAdapter<WalletBalance>(mView) {
            @Override
            public void onLoadSucceed(WalletBalance balance) {
                mView.showBalance(balance.getBalance());
                // A password status of 0 sends the user to password setup before the amount is
                // checked. Otherwise payment is refused only when the cost exceeds the balance: a
                // cost of 50 with a balance of 40 asks for a recharge, while a balance of 50 opens
                // the password popup.
                if (balance.getPasswordStatus() == 0) {
                    mView.whenPayPasswordNotSetup();
                } else {
                    if (mAmount > ConvertUtils.parseDouble(balance.getBalance())) {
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
            public void onLoadSucceed(CoachDetail detail) {
                mView.showCoachDetail(detail);
                mAmount = ConvertUtils.parseDouble(detail.getCounselCost());
                getBalance();
            }
        });
    }
}
