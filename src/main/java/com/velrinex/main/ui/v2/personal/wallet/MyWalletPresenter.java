/*
 * Fetches the wallet balance from the repository when started, then pushes the balance text and
 * the password flag to the view.
 */
package com.velrinex.main.ui.v2.personal.wallet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.user.wallet.WalletBalance;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class MyWalletPresenter extends BasePresenter<MyWalletContract.IView>
        implements MyWalletContract.IPresenter {

    MyWalletPresenter(MyWalletContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        getWalletBalance();
    }

    @Override
    public void getWalletBalance() {
        mRepo.getWalletBalance(new AbsDataLoadAdapter<WalletBalance>(mView) {
            @Override
            public void onLoadSucceed(WalletBalance data) {
                mView.showBalance(data.getBalance());
                // A password status of 1 counts as having a payment password. Any other value is
                // reported as none.
                mView.showHasPassword(data.getPasswordStatus() == 1);
            }
        });
    }
}
