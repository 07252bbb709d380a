/*
 * Loads the wallet balance on start and pushes the balance text and the password state to the
 * view.
 */
package live.joinfit.main.ui.v2.personal.wallet;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.user.wallet.WalletBalance;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class MyWalletPresenter extends BasePresenter<MyWalletContract.IView> implements MyWalletContract.IPresenter {
	
	MyWalletPresenter(MyWalletContract.IView view) {
		super(view);
	}
	
	@Override
	public void getWalletBalance() {
		mRepo.getWalletBalance(new AbsDataLoadAdapter<WalletBalance>(mView) {
			@Override
			public void onLoadSucceed(WalletBalance walletBalance) {
				mView.showBalance(walletBalance.getBalance());
				// Only a password status of 1 counts as set; any other value is reported as no
				// password.
				mView.showHasPassword(walletBalance.getPasswordStatus() == 1);
			}
		});
	}
	
	@Override
	public void start() {
		getWalletBalance();
	}
}
